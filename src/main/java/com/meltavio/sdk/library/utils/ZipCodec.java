/*
 * Converts text to and from a Base64 string of a zip archive holding one entry named "0", using
 * the platform default charset both ways. Empty or null input gives "" in either direction.
 */
package com.meltavio.sdk.library.utils;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipCodec {
	public final static String compressAndEncode(String data) {
		if (TextUtils.isEmpty(data))
			return "";

		// A compression IOException leaves the bytes null, and null is passed on to Base64Util.
		byte[] compressData = compressToBytes(data);

		String encodeData = Base64Util.encode(compressData);

		return encodeData;
	}

	public final static String decodeAndDecompress(String data) {
		if (TextUtils.isEmpty(data))
			return "";

		byte[] decodeData = Base64Util.decode(data);

		return decompressToString(decodeData);
	}

	/**
	 * Reads only the first entry. An IOException is swallowed and gives null, and so does null
	 * input.
	 */
	final static String decompressToString(byte[] input) {
		String ret = null;
		if (input != null) {
			ByteArrayInputStream in = null;
			ZipInputStream zip = null;
			ByteArrayOutputStream out = null;
			try {
				out = new ByteArrayOutputStream();
				in = new ByteArrayInputStream(input);
				zip = new ZipInputStream(in);
				ZipEntry ze = zip.getNextEntry();
				byte[] buffer = new byte[1024];
				int len = 0;
				// ZipInputStream.read returns -1 at the end of the current entry, so later entries
				// are never read.
				while ((len = zip.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				ret = out.toString();
			} catch (IOException e) {
			} finally {
				if (zip != null) {
					try {
						zip.close();
					} catch (IOException e) {
					}
				}
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
					}
				}
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return ret;
	}

	final static byte[] compressToBytes(String input) {
		byte[] ret = null;
		if (input != null) {
			ZipOutputStream zip = null;
			ByteArrayOutputStream out = null;
			try {
				out = new ByteArrayOutputStream();
				zip = new ZipOutputStream(out);
				// decompressToString ignores the entry's name and takes whatever entry comes
				// first.
				zip.putNextEntry(new ZipEntry("0"));
				zip.write(input.getBytes());
				zip.closeEntry();
				// Taken after closeEntry so the entry's data is complete; a failure before this
				// point leaves null.
				ret = out.toByteArray();
			} catch (IOException e) {
			} finally {
				if (zip != null) {
					try {
						zip.close();
					} catch (IOException e) {
					}
				}
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return ret;
	}
}
