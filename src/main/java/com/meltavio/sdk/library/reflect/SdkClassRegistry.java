/*
 * Maps integer channel ids to fully qualified class names of SDK implementations, filled once in a
 * static initializer. SdkLoader looks a channel id up here and loads the named class by
 * reflection. Each name must therefore resolve to a class that implements MultiSdkInterface and
 * has a public constructor taking an Activity.
 */
package com.meltavio.sdk.library.reflect;

import java.util.HashMap;
import java.util.Map;

public class SdkClassRegistry {

	/**
	 * Public and mutable, so entries can be added or replaced after class init. Ids with no entry,
	 * such as 1 and 9 through 12, give null from get, which SdkLoader treats as an unconfigured
	 * channel.
	 */
	public static Map<Integer, String> classNames = new HashMap();
	static
	{
		// Id -1 is an ordinary entry; SdkLoader does not fall back to it when a lookup fails, it
		// returns MultiSdkInterfaceNull instead.
		classNames.put(-1, "com.meltavio.mutisdk.library.api.sdk.NullSdk");
		classNames.put(0, "com.meltavio.mutisdk.library.api.sdk.MeltaVioSdk");
		classNames.put(2, "com.meltavio.mutisdk.library.api.sdk.UCsdk");
		classNames.put(3, "com.meltavio.mutisdk.library.api.sdk.YingYongBaoSdk");
		classNames.put(4, "com.meltavio.mutisdk.library.api.sdk.OppoSdk");
		classNames.put(5, "com.meltavio.mutisdk.library.api.sdk.VivoSdk");
		classNames.put(6, "com.meltavio.mutisdk.library.api.sdk.HUAWEISdk");
		classNames.put(7, "com.meltavio.mutisdk.library.api.sdk.MeizuSdk");
		classNames.put(8, "com.meltavio.mutisdk.library.api.sdk._360");
		classNames.put(13, "com.meltavio.mutisdk.library.api.sdk.BaiduSdk");
		classNames.put(14, "com.meltavio.mutisdk.library.api.sdk.XiaoMISdk");
		classNames.put(15, "com.meltavio.mutisdk.library.api.sdk.SumsungSdk");
		classNames.put(16, "com.meltavio.mutisdk.library.api.sdk.JinliSdk");
		classNames.put(17, "com.meltavio.mutisdk.library.api.sdk.SogouSdk");
		classNames.put(18, "com.meltavio.mutisdk.library.api.sdk.NubiaSdk");
		classNames.put(19, "com.meltavio.mutisdk.library.api.sdk.PPTVSdk");
		classNames.put(20, "com.meltavio.mutisdk.library.api.sdk.YouyiSdk");
		classNames.put(21, "com.meltavio.mutisdk.library.api.sdk.CoolpadSdk");
		classNames.put(22, "com.meltavio.mutisdk.library.api.sdk.YeShenSdk");
		classNames.put(23, "com.meltavio.mutisdk.library.api.sdk.M4399Sdk");
		classNames.put(24, "com.meltavio.mutisdk.library.api.sdk.MuMaYiSdk");
		classNames.put(25, "com.meltavio.mutisdk.library.api.sdk.LenovoSdk");
		classNames.put(26, "com.meltavio.mutisdk.library.api.sdk.GameFanSdk");
		classNames.put(27, "com.meltavio.mutisdk.library.api.sdk.BibiSdk");
		classNames.put(28, "com.meltavio.mutisdk.library.api.sdk.XinLangSdk");
		classNames.put(29, "com.meltavio.mutisdk.library.api.sdk.AiQiYiSdk");
		classNames.put(30, "com.meltavio.mutisdk.library.api.sdk.LeiDianSdk");
		classNames.put(31, "com.meltavio.mutisdk.library.api.sdk.Xiao7Sdk");
		classNames.put(32, "com.meltavio.mutisdk.library.api.sdk.ZhongQingBaoSdk");
		classNames.put(33, "com.meltavio.mutisdk.library.api.sdk.XiaGaiSdk");
		classNames.put(34, "com.meltavio.mutisdk.library.api.sdk.Sy233Sdk");
		classNames.put(35, "com.meltavio.mutisdk.library.api.sdk.QuickSdk");
		classNames.put(36, "com.meltavio.mutisdk.library.api.sdk.LizhiSdk");
		classNames.put(37, "com.meltavio.mutisdk.library.api.sdk.YdmmSDK");
	}
}
