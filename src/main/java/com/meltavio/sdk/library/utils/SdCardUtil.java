/*
 * Checks whether external storage is really usable by writing a small test file to its root and
 * reading it back, instead of relying on the reported state alone.
 */
package com.meltavio.sdk.library.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class SdCardUtil {

	/**
	 * Returns true only if isExternalStorageMounted passes and writing, flushing and reading
	 * 123.txt all finish without an exception. The bytes read back are never compared with "test".
	 * Any exception is logged to file and yields false, and the finally block closes both streams.
	 */
	public static boolean isSdCardAvailable() {
		boolean sdCardAvailable = false;
		FileOutputStream outStream = null;
		FileInputStream fis = null;
		if (isExternalStorageMounted()) {
			try {
				File sdDir = Environment.getExternalStorageDirectory();
				String filePhat = sdDir.getAbsolutePath() + "/123.txt";
				File file = new File(filePhat);
				if (!file.getParentFile().exists()) {
					file.mkdirs();
				}
				if (!file.exists()) {
					file.createNewFile();
				}
				outStream = new FileOutputStream(filePhat);
				outStream.write("test".getBytes());
				outStream.flush();
				fis = new FileInputStream(new File(filePhat));

				int length = fis.available();

				byte[] buffer = new byte[length]; // 新建一个长度与文件长度相同的字节数组
				fis.read(buffer, 0, length); // 将文件读入字节数组中
				new String(buffer); // 将字节数组转换为字符串
			} catch (Exception e) {
				AppUtil_OuterAccess.writeLog2File("下载文件获取的SD卡是否可用:"+e.getMessage(),0);
				e.printStackTrace();
				return false;
			} finally {
				if (outStream != null) {
					try {
						outStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			sdCardAvailable = true;
		}
		return sdCardAvailable;
	}

	public static boolean isExternalStorageMounted() {

		// Non-removable storage counts as mounted even when its state is not MEDIA_MOUNTED.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)
				|| !Environment.isExternalStorageRemovable();
	}

}
