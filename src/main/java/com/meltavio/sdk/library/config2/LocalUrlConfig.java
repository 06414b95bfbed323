/*
 * Holds one process-wide URL string, null until setLocalUrl is called.
 */
package com.meltavio.sdk.library.config2;

public class LocalUrlConfig {
    private static String localUrl;

    public static String getLocalUrl() {
        return localUrl;
    }

    public static void setLocalUrl(String url) {
        localUrl = url;
    }

}
