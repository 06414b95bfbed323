package com.meltavio.sdk.library.net;

import com.meltavio.sdk.library.config2.ServerUrls;

/**
 * Base address of the server for the channel layer (SdkUrls.BASE_URL); the same one ServerUrls
 * holds.
 */
public class UrlConfig {
    /**
     * Nothing is cached here; every call asks ServerUrls.
     */
    public static String getBaseUrl() {
        return ServerUrls.getBaseUrl();
    }
}
