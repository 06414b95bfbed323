/*
 * Login and binding type codes: PHONE is 15 and WX is 12 in both groups; tourist login is 13.
 */
package com.meltavio.mutisdk.library.game;

public class SdkGameParam
{
  public static final Integer BINDING_PHONE = Integer.valueOf(15);
  public static final Integer BINDING_WX = Integer.valueOf(12);

  public static final Integer LOGIN_PHONE = Integer.valueOf(15);
  public static final Integer LOGIN_TOURIST = Integer.valueOf(13);
  public static final Integer LOGIN_WX = Integer.valueOf(12);
}
