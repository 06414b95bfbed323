/*
 * Registry of distribution channel ids: each id has an int constant, a properties-file path under
 * config/, and a display label in channelMap. For every channel except id 0 the path is
 * config/SDK<id>.properties, so SDK_VIVO 5 gives config/SDK5.properties and channelMap.get(5)
 * gives VIVO. The same ids key channelMap, so an id read from stored settings can be turned into a
 * label with one lookup.
 */
package com.meltavio.mutisdk.library.game;

import java.util.HashMap;

public class MultiSdkConfig
{
  /**
   * Constants are sorted by name, not by id; the ids run from -1 to 37, and 1 and 9 to 12 are not
   * assigned to any channel.
   */
  public static final int SDK_4399 = 23;
  public static final String SDK_4399_CONFIG = "config/SDK23.properties";
  public static final int SDK_AIQIYI = 29;
  public static final String SDK_AIQIYI_CONFIG = "config/SDK29.properties";
  public static final int SDK_BAIDU = 13;
  public static final String SDK_BAIDU_CONFIG = "config/SDK13.properties";
  public static final int SDK_BILIBILI = 27;
  public static final String SDK_BILIBILI_CONFIG = "config/SDK27.properties";
  /**
   * Shared folder prefix of every path below; the paths are written out in full rather than built
   * from this constant.
   */
  public static final String SDK_CONFIG_PRE = "config/";
  public static final int SDK_COOLPAD = 21;
  public static final String SDK_COOLPAD_CONFIG = "config/SDK21.properties";
  public static final int SDK_GAMEFAN = 26;
  public static final String SDK_GAMEFAN_CONFIG = "config/SDK26.properties";
  /**
   * Id 0 is the one channel whose file does not follow the SDK<id> pattern; it uses
   * multiproperty.properties instead.
   */
  public static final int SDK_MELTAVIO = 0;
  public static final String SDK_MELTAVIO_CONFIG = "config/multiproperty.properties";
  public static final int SDK_HUAWEI = 6;
  public static final String SDK_HUAWEI_CONFIG = "config/SDK6.properties";
  public static final int SDK_JINLI = 16;
  public static final String SDK_JINLI_CONFIG = "config/SDK16.properties";
  public static final int SDK_LEIDIAN = 30;
  public static final String SDK_LEIDIAN_CONFIG = "config/SDK30.properties";
  public static final int SDK_LENOVO = 25;
  public static final String SDK_LENOVO_CONFIG = "config/SDK25.properties";
  public static final int SDK_LIZHI = 36;
  public static final String SDK_LIZHI_CONFIG = "config/SDK36.properties";
  public static final int SDK_MEIZU = 7;
  public static final String SDK_MEIZU_CONFIG = "config/SDK7.properties";
  public static final int SDK_MUMAYI = 24;
  public static final String SDK_MUMAYI_CONFIG = "config/SDK24.properties";
  public static final int SDK_NUBIA = 18;
  public static final String SDK_NUBIA_CONFIG = "config/SDK18.properties";
  /**
   * SDK_NULL has a channelMap entry but no matching config path constant.
   */
  public static final int SDK_NULL = -1;
  public static final int SDK_OPPO = 4;
  public static final String SDK_OPPO_CONFIG = "config/SDK4.properties";
  public static final int SDK_PPTV = 19;
  public static final String SDK_PPTV_CONFIG = "config/SDK19.properties";
  public static final int SDK_QUICKSDK = 35;
  public static final String SDK_QUICKSDK_CONFIG = "config/SDK35.properties";
  public static final int SDK_SAMSUNG = 15;
  public static final String SDK_SAMSUNG_CONFIG = "config/SDK15.properties";
  public static final int SDK_SOGOU = 17;
  public static final String SDK_SOGOU_CONFIG = "config/SDK17.properties";
  public static final int SDK_SY233 = 34;
  public static final String SDK_SY233_CONFIG = "config/SDK34.properties";
  public static final int SDK_UC = 2;
  public static final String SDK_UC_CONFIG = "config/SDK2.properties";
  public static final int SDK_VIVO = 5;
  public static final String SDK_VIVO_CONFIG = "config/SDK5.properties";
  public static final int SDK_XIAGAI = 33;
  public static final String SDK_XIAGAI_CONFIG = "config/SDK33.properties";
  public static final int SDK_XIAO7 = 31;
  public static final String SDK_XIAO7_CONFIG = "config/SDK31.properties";
  public static final int SDK_XIAOMI = 14;
  public static final String SDK_XIAOMI_CONFIG = "config/SDK14.properties";
  public static final int SDK_XINLANG = 28;
  public static final String SDK_XINLANG_CONFIG = "config/SDK28.properties";
  public static final int SDK_YDMM = 37;
  public static final String SDK_YDMM_CONFIG = "config/SDK37.properties";
  public static final int SDK_YESHEN = 22;
  public static final String SDK_YESHEN_CONFIG = "config/SDK22.properties";
  public static final int SDK_YOUYI = 20;
  public static final String SDK_YOUYI_CONFIG = "config/SDK20.properties";
  public static final int SDK_YSDK = 3;
  public static final String SDK_YSDK_CONFIG = "config/SDK3.properties";
  public static final int SDK_ZHONGQINGBAO = 32;
  public static final String SDK_ZHONGQINGBAO_CONFIG = "config/SDK32.properties";
  /**
   * Stored in channelMap under the label QIHOO360, not 360.
   */
  public static final int SDK__360 = 8;
  public static final String SDK__360_CONFIG = "config/SDK8.properties";
  /**
   * Public, static and mutable, so any code can add or replace labels; ids without an entry, such
   * as 1 or 9 to 12, return null from get.
   */
  public static HashMap<Integer, String> channelMap = new HashMap<>();

  /**
   * Runs once when the class is initialized, so channelMap is filled before any code can read it;
   * its keys match the int constants above.
   */
  static
  {
    channelMap.put(-1, "NULLL");
    channelMap.put(0, "MELTAVIO");
    channelMap.put(2, "UC");
    channelMap.put(3, "YSDK");
    channelMap.put(4, "OPPO");
    channelMap.put(5, "VIVO");
    channelMap.put(6, "HUAWEI");
    channelMap.put(7, "MEIZU");
    channelMap.put(8, "QIHOO360");
    channelMap.put(13, "BAIDU");
    channelMap.put(14, "XIAOMI");
    channelMap.put(15, "SAMSUNG");
    channelMap.put(16, "JINLI");
    channelMap.put(17, "SOGOU");
    channelMap.put(18, "NUBIA");
    channelMap.put(19, "PPTV");
    channelMap.put(20, "YOUYI");
    channelMap.put(21, "COOLPAD");
    channelMap.put(22, "YESHEN");
    // Labelled M4399, unlike the constant name SDK_4399.
    channelMap.put(23, "M4399");
    channelMap.put(24, "MUMAYI");
    channelMap.put(25, "LENOVO");
    channelMap.put(26, "GAMEFAN");
    channelMap.put(27, "BILIBILI");
    channelMap.put(28, "XINLANG");
    channelMap.put(29, "AIQIYI");
    channelMap.put(30, "LEIDIAN");
    channelMap.put(31, "XIAO7");
    channelMap.put(32, "ZHONGQINGBAO");
    channelMap.put(33, "XIAGAI");
    channelMap.put(34, "SY233");
    channelMap.put(35, "QUICKSDK");
    channelMap.put(36, "LIZHI");
    // A new channel follows the same three parts: an id constant, a path constant, and a label
    // entry here.
    channelMap.put(37, "YDMM");
  }
}
