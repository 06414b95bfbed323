/*
 * Maps a numeric channel ID to its distribution channel label, such as 2 to "UC" or 14 to
 * "XIAOMI".
 */
package com.meltavio.sdk.library.utils;

public class ChannelNameUtil {

    public static String getChannelName(int channelID) {
        // Any ID not listed below, such as 1 or 9 to 12, falls through and returns this empty
        // string rather than null.
        String channelName = "";
        /*已接外渠道：UC；应用宝；百度；360；xiaomi；vivo,oppo,huawei,meizu*/
        if (channelID == 0) {
            channelName = "meltavio";
        } else if (channelID == 2) {
            channelName = "UC";
        } else if (channelID == 3) {
            channelName = "YYB";
        } else if (channelID == 4) {
            channelName = "OPPO";
        } else if (channelID == 5) {
            channelName = "VIVO";
        } else if (channelID == 6) {
            channelName = "HUAWEI";
        } else if (channelID == 7) {
            channelName = "MEIZU";
        } else if (channelID == 8) {
            channelName = "360";
        } else if (channelID == 13) {
            channelName = "BAIDU";
        } else if (channelID == 14) {
            channelName = "XIAOMI";
        }

        return channelName;
    }
}
