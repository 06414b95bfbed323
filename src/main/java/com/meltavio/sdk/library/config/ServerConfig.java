package com.meltavio.sdk.library.config;

import com.meltavio.sdk.library.config2.ServerUrls;

/**
 * Base address of the bind-phone requests; the same server ServerUrls holds, fixed when the class
 * loads like ApiConfig.baseUrl.
 */
public class ServerConfig {
    /**
     * Evaluated once when this class first loads; it does not follow later values.
     */
    public static final String BASE_URL = ServerUrls.getBaseUrl();
}
