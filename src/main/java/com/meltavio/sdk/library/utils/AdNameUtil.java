package com.meltavio.sdk.library.utils;

/**
 * 渠道名解析（APK 中 META-INF/ad_ 条目）；这里原样返回
 */
public class AdNameUtil {
    /**
     * Returns the name unchanged, including null.
     */
    public static String parse(String name) {
        return name;
    }
}
