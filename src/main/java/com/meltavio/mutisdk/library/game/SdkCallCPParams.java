/*
 * Key strings for user id, app id, token and username values.
 */
package com.meltavio.mutisdk.library.game;

public class SdkCallCPParams
{
  public static String ACCOUNTID = "userid";
  public static String PLATFORMID = "appid";
  public static String TOKEN = "token";
  public static String USERNAME = "username";
}
