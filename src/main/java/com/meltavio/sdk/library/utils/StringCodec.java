package com.meltavio.sdk.library.utils;

/**
 * Codec of the SDK's stored settings. Written here as no working decoder: values pass through
 * unchanged, so the settings the project writes are plain text.
 */
public class StringCodec {
    /**
     * Both methods are the identity, so null stays null and decode(encode(x)) equals x.
     */
    public static String encode(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }
}
