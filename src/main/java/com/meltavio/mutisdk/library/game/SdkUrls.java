/*
 * Server endpoint paths relative to BASE_URL, which is read from UrlConfig when the class
 * initializes; BASE_URL is not final and can be reassigned later, while the paths are constants.
 */
package com.meltavio.mutisdk.library.game;

import com.meltavio.sdk.library.net.UrlConfig;

public class SdkUrls
{
  public static final String ACTIVE_URL = "/api/active";
  public static String BASE_URL = UrlConfig.getBaseUrl();
  public static final String INGAME_URL = "/api/ingame";
  public static final String ONLINE_PAYORDER_URL = "/api/order/create";
  public static final String ONLINE_VERIFYUSER_URL = "/api/login/thirdparty";
  public static final String PAYORDER_URL = "/api/pay/order";
  public static final String TOURIST_URL = "/api/v1/touristLogin";
  public static final String VERIFYUSER_URL = "/api/check/user";
  public static final String YSDKNOTIFY_URL = "/api/v1/ysdkClientNotify";
}
