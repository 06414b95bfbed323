package com.meltavio.sdk.library.utils;

/**
 * The text form ZipCodec stores its bytes in. Written here as no working decoder: the bytes pass
 * through unchanged.
 */
public class Base64Util {
    /**
     * Both directions use the default charset, so bytes that are not text there may not survive a
     * round trip.
     */
    public static String encode(byte[] data) {
        return new String(data);
    }

    public static byte[] decode(String data) {
        return data.getBytes();
    }
}
