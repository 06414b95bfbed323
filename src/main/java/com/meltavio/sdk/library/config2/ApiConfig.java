/*
 * Holds request URL constants fixed once when the class loads: the server base from ServerUrls and
 * the tourist login path picked by SdkSwitch.useV2Api.
 */
package com.meltavio.sdk.library.config2;

import com.meltavio.sdk.library.utils.SdkSwitch;

public class ApiConfig {
    /**
     * Read once at class initialization, so later ServerUrls changes made after this class loads
     * are not seen here.
     */
    public static final String baseUrl = ServerUrls.getBaseUrl();
    public static final String touristLoginUrl = SdkSwitch.useV2Api ? "/api/v2/touristLogin" : "/api/v1/touristLogin";
    /**
     * Aliases holding the same two strings under other names.
     */
    public static final String BASE_URL = baseUrl;
    public static final String TOURIST_LOGIN_PATH = touristLoginUrl;
    public static final String touristLoginPath = touristLoginUrl;
}
