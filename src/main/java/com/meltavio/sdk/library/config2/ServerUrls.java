/*
 * Picks the server base URL: the single-SDK address when SdkConfig.useSingleSdk is 1, otherwise
 * the default address; both can be replaced at runtime.
 */
package com.meltavio.sdk.library.config2;

import com.meltavio.sdk.library.utils.SdkConfig;

public class ServerUrls {
    public static String defaultBaseUrl = "https://sdks.gamesdk.example";
    public static String singleBaseUrl = "https://singlesdk.gamesdk.example/single-sdk";

    public static String getBaseUrl() {
        return SdkConfig.useSingleSdk == 1 ? singleBaseUrl : defaultBaseUrl;
    }

    /**
     * Replaces only the default address; the single-SDK one is a public field assigned directly.
     */
    public static void setBaseUrl(String base) {
        defaultBaseUrl = base;
    }
}
