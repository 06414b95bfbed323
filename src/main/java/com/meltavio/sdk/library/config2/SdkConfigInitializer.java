/*
 * Reads config/multiproperty.properties from the app assets and copies each key into the stores
 * the rest of the SDK reads: per-context AppInfoUtil settings, static FeatureFlags and SdkConfig
 * fields, CacheHandler, LocalUrlConfig and ServerUrls. One shared instance runs initFromProperties
 * at startup, and later readers see these values only after that call. When the loader returns
 * null nothing is stored and a toast is shown; FileLogger marks each stage either way.
 */
package com.meltavio.sdk.library.config2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.FeatureFlags;
import com.meltavio.sdk.library.utils.StringCodec;
import com.meltavio.sdk.library.utils.FileLogger;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.SdkConfig;

import java.util.Properties;

public class SdkConfigInitializer {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile SdkConfigInitializer instance = null;

    private SdkConfigInitializer() {
    }

    public static SdkConfigInitializer getInstance() {
        if (instance == null) {
            synchronized (SdkConfigInitializer.class) {
                if (instance == null) {
                    instance = new SdkConfigInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * Any non-empty value that Integer.parseInt cannot read, such as "yes" for isdebug, throws
     * NumberFormatException out of this method and leaves every key after it unset.
     */
    public void initFromProperties(Context context) {
        FileLogger.getInstance().logWithAction("hm ApplicationInitUtil  startInit  2", 0);
        LogUtil.log("SdkDataConfig", "init");
        Properties properties = AppInfoUtil.loadAssetProperties(context, "config/multiproperty.properties");
        if (properties != null) {
            LogUtil.log("SdkDataConfig", "开始读取配置文件数据");
            // usesdk drives both the SDK choice and the publish channel; an absent or empty value
            // stores -1 in each, while usesdk=3 stores 3 in both.
            if (TextUtils.isEmpty(properties.getProperty("usesdk"))) {
                AppInfoUtil.setGameUseSdk(context, -1);
                AppInfoUtil.setGamePublishChannel(context, -1);
            } else {
                AppInfoUtil.setGameUseSdk(context, Integer.parseInt(properties.getProperty("usesdk")));
                AppInfoUtil.setGamePublishChannel(context, Integer.parseInt(properties.getProperty("usesdk")));
            }
            // hmappid and hmappkey are decoded before storing; when the key is empty the value
            // already held by AppInfoUtil is written back, so an earlier setting survives.
            AppInfoUtil.setAppId(context, !TextUtils.isEmpty(properties.getProperty("hmappid")) ? AppInfoUtil.decodeIfNotEmpty(properties.getProperty("hmappid")) : AppInfoUtil.getAppId(context));
            AppInfoUtil.setAppKey(context, !TextUtils.isEmpty(properties.getProperty("hmappkey")) ? AppInfoUtil.decodeIfNotEmpty(properties.getProperty("hmappkey")) : AppInfoUtil.getAppKey(context));
            // Channel id and key have no stored fallback and are reset to an empty string when
            // absent.
            AppInfoUtil.setChannelAppId(context, !TextUtils.isEmpty(properties.getProperty("appid")) ? AppInfoUtil.decodeIfNotEmpty(properties.getProperty("appid")) : "");
            AppInfoUtil.setChannelAppKey(context, !TextUtils.isEmpty(properties.getProperty("appkey")) ? AppInfoUtil.decodeIfNotEmpty(properties.getProperty("appkey")) : "");
            // The ad key is not read from this file; it copies the APK channel reported by
            // AppInfoUtil.
            AppInfoUtil.setAdKey(context, AppInfoUtil.getApkChannel(context));
            // Only the value 1 enables debug; isdebug=2 stores false, and empty counts as 0.
            AppInfoUtil.setIsDebug(context, Integer.parseInt(TextUtils.isEmpty(properties.getProperty("isdebug")) ? "0" : properties.getProperty("isdebug")) == 1);
            AppInfoUtil.setDataEyeId(context, !TextUtils.isEmpty(properties.getProperty("dataeyeid")) ? properties.getProperty("dataeyeid") : AppInfoUtil.getDataEyeId(context));
            AppInfoUtil.setDataEyeAd(context, !TextUtils.isEmpty(properties.getProperty("dataeyead")) ? properties.getProperty("dataeyead") : "");
            AppInfoUtil.setWxId(context, !TextUtils.isEmpty(properties.getProperty("wxid")) ? properties.getProperty("wxid") : "");
            AppInfoUtil.setWxKey(context, !TextUtils.isEmpty(properties.getProperty("wxkey")) ? properties.getProperty("wxkey") : "");
            // Kept as a string defaulting to "1" and not parsed here, so any text is accepted.
            AppInfoUtil.setIsUseWsdk(context, TextUtils.isEmpty(properties.getProperty("isusewsdk")) ? "1" : properties.getProperty("isusewsdk"));
            AppInfoUtil.setHasAliPay(context, Integer.parseInt(TextUtils.isEmpty(properties.getProperty("hasali")) ? "1" : properties.getProperty("hasali")));
            // islandscape, hasali and isuseloginpage default to 1 when empty; usesdk defaults to
            // -1 and the other integer keys to 0.
            AppInfoUtil.setIsLandscape(context, !TextUtils.isEmpty(properties.getProperty("islandscape")) ? Integer.parseInt(properties.getProperty("islandscape")) : 1);
            AppInfoUtil.setDoOpenKefu(context, TextUtils.isEmpty(properties.getProperty("kefu")) ? 0 : Integer.parseInt(properties.getProperty("kefu")));
            AppInfoUtil.setDoOpenVoice(context, TextUtils.isEmpty(properties.getProperty("voice")) ? 0 : Integer.parseInt(properties.getProperty("voice")));
            // Read back from AppInfoUtil after the two setters above, so these lines must stay
            // below them; only exactly 1 turns a feature on.
            FeatureFlags.qiyuKefuEnabled = AppInfoUtil.getDoOpenKefu(context) == 1;
            FeatureFlags.txVoiceEnabled = AppInfoUtil.getDoOpenVoice(context) == 1;
            AppInfoUtil.setBaseUrlMode(context, TextUtils.isEmpty(properties.getProperty("baseurlmode")) ? 0 : Integer.parseInt(properties.getProperty("baseurlmode")));
            AppInfoUtil.setIsYsdk(context, TextUtils.isEmpty(properties.getProperty("isysdk")) ? 0 : Integer.parseInt(properties.getProperty("isysdk")));
            // trackingid goes through StringCodec.decode, not AppInfoUtil.decodeIfNotEmpty like
            // the app keys.
            AppInfoUtil.setTrackingId(context, TextUtils.isEmpty(properties.getProperty("trackingid")) ? "" : StringCodec.decode(properties.getProperty("trackingid")));
            // The keys from here on fall back to a default when a key is missing. Numeric
            // keys also fall back when their value is empty.
            AppInfoUtil.setMainActName(context, properties.getProperty("mactname", ""));
            AppInfoUtil.setIsDoPortrait(context, Integer.parseInt(TextUtils.isEmpty(properties.getProperty("isportrait")) ? "0" : properties.getProperty("isportrait")));
            AppInfoUtil.setNextDayLogin(context, Integer.parseInt(TextUtils.isEmpty(properties.getProperty("isnextdaylogin")) ? "0" : properties.getProperty("isnextdaylogin")));
            AppInfoUtil.setJrttAppId(context, properties.getProperty("jrtt_appid", ""));
            AppInfoUtil.setJrttAppName(context, properties.getProperty("jrtt_appname", ""));
            AppInfoUtil.setJrttAppChannel(context, properties.getProperty("jrtt_channel", ""));
            AppInfoUtil.setPushUmengAppKey(context, properties.getProperty("push_appkey", ""));
            AppInfoUtil.setPushUmengAppSecret(context, properties.getProperty("push_secret", ""));
            LocalUrlConfig.setLocalUrl(properties.getProperty("localurl", ""));
            // A set localurl is the server address of every base field, read before first use.
            if (!TextUtils.isEmpty(LocalUrlConfig.getLocalUrl())) {
                // Both fields are set so getBaseUrl returns the local URL whichever branch
                // SdkConfig.useSingleSdk, set further down, selects.
                ServerUrls.setBaseUrl(LocalUrlConfig.getLocalUrl());
                ServerUrls.singleBaseUrl = LocalUrlConfig.getLocalUrl();
            }
            AppInfoUtil.setOnlineGame(context, Integer.parseInt(TextUtils.isEmpty(properties.getProperty("isonline")) ? "0" : properties.getProperty("isonline")));
            AppInfoUtil.setNotLoginToPay(context, Integer.parseInt(TextUtils.isEmpty(properties.getProperty("isnotlogin")) ? "0" : properties.getProperty("isnotlogin")));
            AppInfoUtil.setUseSdkLoginPage(context, Integer.parseInt(TextUtils.isEmpty(properties.getProperty("isuseloginpage")) ? "1" : properties.getProperty("isuseloginpage")));
            // These SdkConfig fields are static and apply process-wide rather than per context;
            // useSingleSdk decides which address ServerUrls.getBaseUrl returns.
            SdkConfig.doNotUpdate = Integer.parseInt(TextUtils.isEmpty(properties.getProperty("donotupdate")) ? "0" : properties.getProperty("donotupdate"));
            SdkConfig.isOnlySingle = Integer.parseInt(TextUtils.isEmpty(properties.getProperty("isonlysingle")) ? "0" : properties.getProperty("isonlysingle"));
            SdkConfig.isOnlySingleSign = Integer.parseInt(TextUtils.isEmpty(properties.getProperty("isonlysinglesign")) ? "0" : properties.getProperty("isonlysinglesign"));
            SdkConfig.useSingleSdk = Integer.parseInt(TextUtils.isEmpty(properties.getProperty("usesinglesdk")) ? "0" : properties.getProperty("usesinglesdk"));
            // Stored on the shared CacheHandler instance; the string keys default to empty and the
            // integer keys to 0.
            CacheHandler.getInstance().setCachedValue(properties.getProperty("aiqiyiAppid", ""));
            CacheHandler.getInstance().setSavedPath(properties.getProperty("channelSdkClass", ""));
            CacheHandler.getInstance().setClearOnStart(Integer.parseInt(TextUtils.isEmpty(properties.getProperty("megnqu")) ? "0" : properties.getProperty("megnqu")));
            CacheHandler.getInstance().setExternalEnabled(Integer.parseInt(TextUtils.isEmpty(properties.getProperty("isportrait")) ? "0" : properties.getProperty("isportrait")));
            LogUtil.log("SdkDataConfig", "结束读取配置文件数据");
            FileLogger.getInstance().logWithAction("hm ApplicationInitUtil  startInit  3.1", 0);
        } else {
            // Toast.makeText needs a thread with a Looper, so a failed load on a thread without
            // one throws here.
            Toast.makeText(context, "解析配置文件异常", Toast.LENGTH_LONG).show();
            FileLogger.getInstance().logWithAction("hm ApplicationInitUtil  startInit  3.2", 0);
        }
        // Logged after both branches, so a stage 4 entry alone does not show that the file was
        // read.
        FileLogger.getInstance().logWithAction("hm ApplicationInitUtil  startInit  4", 0);
    }
}
