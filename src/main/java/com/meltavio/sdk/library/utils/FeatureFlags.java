package com.meltavio.sdk.library.utils;

/**
 * 类说明：控制开关类
 */
public class FeatureFlags {

	 /**
	  * Global switches that stay false until set.
	  */
	 public static boolean debugEnabled;

    public static boolean testEnabled;

    public static boolean qiyuKefuEnabled;

    public static boolean txVoiceEnabled;
	
}
