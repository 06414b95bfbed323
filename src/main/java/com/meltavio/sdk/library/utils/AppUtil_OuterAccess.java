/*
 * Static facade that exposes stored settings, device data, HTTP, tracking and payment helpers
 * under fixed public method names. Most methods forward straight to AppInfoUtil. Others go to
 * SdkConfig, FileLogger, TrackDataBuilder, HttpRepeater, LoginTrace, PayParamsBuilder and
 * ChannelPayManager, or read Build and system services directly. Several public names differ from
 * the AppInfoUtil methods they call, so check the target before relying on the name. The only
 * state is the public static singlePayOrderListener field.
 */
package com.meltavio.sdk.library.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.hmdatatrace.IHmLoginTrace;
import com.meltavio.sdk.library.hmdatatrace.LoginTrace;
import com.meltavio.sdk.library.login.ChannelPayManager;
import com.meltavio.sdk.library.login.PayParamsBuilder;
import com.meltavio.sdk.library.track.TrackDataBuilder;
import com.meltavio.sdk.library.utils.retry.HttpRepeater;

import java.sql.Timestamp;
import java.util.Properties;

/**
 * 注意：这里所有公共类和方法的名称不能混淆
 */
public class AppUtil_OuterAccess {
    /**
     * Returns AppInfoUtil.md5Hex of the argument; the hex format and what happens on null are
     * decided there.
     */
    public static String Md5(String passaword) {
        return AppInfoUtil.md5Hex(passaword);
    }

    /**
     * Returns nothing; any reply is delivered by AppInfoUtil.sendRequest, which receives mhandler.
     */
    public static void doAppHttpClientPost(String url, RequestParams params, Handler mhandler) {
        AppInfoUtil.sendRequest(url, params, mhandler);
    }

    /**
     * Reads the value that setDoOpenTxLive below writes; both go through AppInfoUtil.
     */
    public static int getDoOpenTxLive(Context context) {
        return AppInfoUtil.getDoOpenTxLive(context);
    }

    public static void setDoOpenTxLive(Context context, int doOpenTxLive) {
        AppInfoUtil.setDoOpenTxLive(context, doOpenTxLive);
    }

    public static String getChannelAppKey(Context context) {
        return AppInfoUtil.getChannelAppKey(context);
    }

    public static String getDeviceId(Context context) {
        return AppInfoUtil.getDeviceId(context);
    }

    public static int getCurVersionCode(Context context) {
        return AppInfoUtil.getCurVersionCode(context);
    }

    /**
     * Writes the value that getCurVersionCode reads; getVersionCode further down calls a different
     * AppInfoUtil method.
     */
    public static void setCurVersionCode(Context context, int CurVersionCode) {
        AppInfoUtil.setCurVersionCode(context, CurVersionCode);
    }

    /**
     * The channel id is kept under AppInfoUtil's ad key: getChannelId and setChannelId map to
     * getAdKey and setAdKey.
     */
    public static String getChannelId(Context context) {
        return AppInfoUtil.getAdKey(context);
    }

    public static void setChannelId(Context context, String channelId) {
        AppInfoUtil.setAdKey(context, channelId);
    }

    /**
     * java.sql.Timestamp.toString gives local time as yyyy-mm-dd hh:mm:ss followed by a dot and
     * the fractional seconds with trailing zeros trimmed, leaving at least one digit.
     */
    public static String getTimestamp() {
        Timestamp ts = new Timestamp(System.currentTimeMillis());
        String tsStr = ts.toString();
        return tsStr;
    }

    public static String getMActName(Context context) {
        return AppInfoUtil.getMainActName(context);
    }

    public static int getVersionCode(Context context) {
        return AppInfoUtil.getVersionCode(context);
    }

    public static String getChannelAppid(Context context) {
        return AppInfoUtil.getChannelAppId(context);
    }

    /**
     * Stored through AppInfoUtil.setAppId, and getHmAppid reads it back through getAppId, so both
     * names address one value.
     */
    public static void setHmAppid(Context context, String hmAppid) {
        AppInfoUtil.setAppId(context, hmAppid);
    }

    public static void setHmAppKey(Context context, String hmAppKey) {
        AppInfoUtil.setHmAppKey(context, hmAppKey);
    }

    public static String getHmAppKey(Context context) {
        return AppInfoUtil.getHmAppKey(context);
    }

    public static String getHmAppid(Context context) {
        return AppInfoUtil.getAppId(context);
    }

    /**
     * Pairs with getIsDebug, which reads the flag back through AppInfoUtil.isDebug.
     */
    public static void setIsDebug(Context context, boolean isDebug) {
        AppInfoUtil.setIsDebug(context, isDebug);
    }

    /**
     * Pairs with getIsTestdemoDebug, which reads it back through AppInfoUtil.isTestDemoDebug.
     */
    public static void setIsTestdemoDebug(Context context, boolean isTestdemoDebug) {
        AppInfoUtil.setIsTestDemoDebug(context, isTestdemoDebug);
    }

    /**
     * The value comes from AppInfoUtil.getHardwareId; the method name does not change which
     * identifier that is.
     */
    public static String getIMEI(Context context) {
        return AppInfoUtil.getHardwareId(context);
    }

    /**
     * Pay type lives in the static SdkConfig.payType, so context is ignored, the value is shared
     * by the whole process, and a new process starts from SdkConfig's initial value.
     */
    public static int getPayType(Context context) {
        return SdkConfig.payType;
    }

    public static void setPayType(Context context, int payType) {
        SdkConfig.payType = payType;
    }

    /**
     * Returns the SIM serial, or an empty string when TelephonyManager reports null. The getter is
     * called twice, and a SecurityException from a missing phone-state permission is not caught.
     */
    private static String getSIM(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        if(telephonyManager.getSimSerialNumber() == null){
            return "";
        }else{
            return telephonyManager.getSimSerialNumber();
        }
    }

    public static String getToken(Context context) {
        return AppInfoUtil.getToken(context);
    }

    public static void setToken(Context context, String token) {
        AppInfoUtil.setToken(context, token);
    }

    /**
     * These three read android.os.Build directly, so they need no context and never touch stored
     * settings.
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getSysversion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns "1" when DeviceChecker.isMobile is true and "windows" otherwise. If isMobile throws,
     * the trace is printed and "1" is returned, so a failure counts as mobile.
     */
    public static String getOs(Activity activity) {
        try {
            if (DeviceChecker.isMobile(activity)) {
                return "1";
            } else {
                return "windows";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1";
    }

    /**
     * Returns AppInfoUtil.getDeviceFingerprint; nothing is read from the SIM here.
     */
    public static String getIMSI(Context context) {
        return AppInfoUtil.getDeviceFingerprint(context);
    }

    public static String getSelectLoginTypeNum_firstkind(Context context) {
        return AppInfoUtil.getFirstLoginKind(context);
    }

    /**
     * The setter takes an int but getGamePublishChannel returns a String; AppInfoUtil handles the
     * conversion.
     */
    public static void setGamePublishChannel(Context context, int gamePublishChannel) {
        AppInfoUtil.setGamePublishChannel(context, gamePublishChannel);
    }

    public static String getGamePublishChannel(Context context) {
        return AppInfoUtil.getGamePublishChannel(context);
    }

    public static int getGameUseSdk(Context context) {
        return AppInfoUtil.getGameUseSdk(context);
    }

    public static void setGameUseSdk(Context context, int gameUseSdk) {
        AppInfoUtil.setGameUseSdk(context, gameUseSdk);
    }

    public static String getIsUseWxSdk(Context context) {
        return AppInfoUtil.getIsUseWxSdk(context);
    }

    public static String getDataeyeId(Context context) {
        return AppInfoUtil.getDataEyeId(context);
    }

    public static void setDataeyeId(Context context, String dataeyeId) {
        AppInfoUtil.setDataEyeId(context, dataeyeId);
    }

    public static int getIsDoAppUpdate(Context context) {
        return AppInfoUtil.getIsDoAppUpdate(context);
    }

    public static int getIsDoOpenDataRecord(Context context) {
        return AppInfoUtil.getIsDoOpenDataRecord(context);
    }

    public static boolean getIsDebug(Context context) {
        return AppInfoUtil.isDebug(context);
    }

    public static boolean getIsTestdemoDebug(Context context) {
        return AppInfoUtil.isTestDemoDebug(context);
    }

    public static String getSdkVersion(Context context) {
        return AppInfoUtil.getLibraryVersion(context);
    }

    /**
     * Passes the message and type to the FileLogger singleton's logWithAction.
     */
    public static void writeLog2File(String string, int type) {
        FileLogger.getInstance().logWithAction(string, type);
    }

    /**
     * The _pay variant returns TrackDataBuilder's encoded JSON; getTrackingioJSONObject below
     * returns the plain buildTrackJson output.
     */
    public static String getTrackingioJSONObject_pay(Context context) {
        return TrackDataBuilder.getInstance().buildEncodedTrackJson(context);
    }

    public static String getTrackingioJSONObject(Context context) {
        return TrackDataBuilder.getInstance().buildTrackJson(context);
    }

    /**
     * Only forwards to AppInfoUtil.decodeIfNotEmpty; how the input is unpacked, and what an empty
     * input yields, is decided there.
     */
    public static String getZipString2Json(String base64String) {
        return AppInfoUtil.decodeIfNotEmpty(base64String);
    }

    public static int getIsLandscape(Context context) {
        return AppInfoUtil.getIsLandscape(context);
    }

    public static void setIsLandscape(Context context, int isLandacape) {
        AppInfoUtil.setIsLandscape(context, isLandacape);
    }

    /**
     * Height in pixels of the default display from the deprecated Display.getHeight, which may
     * leave out system decor areas.
     */
    public static int getHpi(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getHeight();
    }

    /**
     * Width counterpart of getHpi, from Display.getWidth with the same caveat.
     */
    public static int getWpi(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getWidth();
    }

    public static void setHasAlipay(Context context, int hasAlipay) {
        AppInfoUtil.setHasAliPay(context, hasAlipay);
    }

    /**
     * Forwards to the HttpRepeater overload that takes a result handler; httpRepeat below uses the
     * overload without one. timeDelay passes through unchanged, and HttpRepeater sets its unit.
     */
    public static void httpRepeat_single(String url, final RequestParams requestParams, int timeDelay, Handler httpRtedHandler) {
        HttpRepeater.getInstance().repeat(url, requestParams,
                timeDelay, httpRtedHandler);
    }

    public static void httpRepeat(String url, final RequestParams requestParams, int timeDelay) {
        HttpRepeater.getInstance().repeat(url, requestParams,
                timeDelay);
    }

    /**
     * Returns the LoginTrace singleton typed as IHmLoginTrace, so callers depend only on that
     * interface.
     */
    public static IHmLoginTrace getHmLoginTrace() {
        return LoginTrace.getInstance();
    }

    /**
     * Builds prepay parameters through PayParamsBuilder. PackageManager.NameNotFoundException is
     * declared, so callers must handle it.
     */
    public static RequestParams getRequestParams_prepay(Activity context, String orderid, String content, double price, String username, String fcode, String sex, int age, int use, SdkResultCallBack sdkResultCallBack, String str) throws PackageManager.NameNotFoundException {
        return PayParamsBuilder.getInstance().buildPayParams(context, orderid, content, price, username, fcode, sex, age, use, sdkResultCallBack, str);
    }

    /**
     * Starts the channel payment through ChannelPayManager with the same arguments as
     * getRequestParams_prepay, including sdkResultCallBack.
     */
    public static void executeChannelSxpay(Activity context, String orderid, String content, double price, String username, String fcode, String sex, int age, int use, SdkResultCallBack sdkResultCallBack, String str) {
        ChannelPayManager.getInstance().executePay(context, orderid, content, price, username, fcode, sex, age, use, sdkResultCallBack, str);
    }

    /**
     * Resources.getIdentifier returns 0 when no resource matches the name, type and package, so
     * getIdByName("title", "id", pkg, ctx) gives 0 if that id does not exist.
     */
    public static int getIdByName(String idName, String defType, String packname, Context context) {
        return context.getResources().getIdentifier(idName, defType, packname);
    }

    /**
     * The Ysdk setters and getters below store and read nickname, picture, gender, login type and
     * last login type through matching AppInfoUtil methods. Last login type is an int; the others
     * are strings.
     */
    public static void setYsdkUserNickName(Context context, String yuserNickName) {
        AppInfoUtil.setYsdkUserNickname(context, yuserNickName);
    }

    public static void setYsdkUserPictureMiddle(Context context, String yuserPictureMiddle) {
        AppInfoUtil.setYsdkUserPictureMiddle(context, yuserPictureMiddle);
    }

    public static void setYsdkUserGender(Context context, String yuserGender) {
        AppInfoUtil.setYsdkUserGender(context, yuserGender);
    }

    public static void setYsdkUserLoginType(Context context, String yuserLiginType) {
        AppInfoUtil.setYsdkUserLoginType(context, yuserLiginType);
    }

    public static void setYsdkLastLoginType(Context context, int yloginType) {
        AppInfoUtil.setYsdkLastLoginType(context, yloginType);
    }

    public static int getYsdkLastLoginType(Context context) {
        return AppInfoUtil.getYsdkLastLoginType(context);
    }

    public static String getYsdkUserGender(Context context) {
        return AppInfoUtil.getYsdkUserGender(context);
    }

    public static String getYsdkUserLoginType(Context context) {
        return AppInfoUtil.getYsdkUserLoginType(context);
    }

    public static String getYsdkUserNickName(Context context) {
        return AppInfoUtil.getYsdkUserNickname(context);
    }

    public static String getYsdkUserPictureMiddle(Context context) {
        return AppInfoUtil.getYsdkUserPictureMiddle(context);
    }

    /**
     * Public static SdkResultCallBack slot; any code can assign it, and the value is shared by the
     * whole process.
     */
    public static SdkResultCallBack singlePayOrderListener;
	/**
	 * Private, so only code inside this class can call it; it hands the Application to
	 * AppInfoUtil.initApplication.
	 */
	private static void initHmApplication(Application paramApplication) {
		AppInfoUtil.initApplication(paramApplication);
	}

	public static Properties readPropertites(Context context, String filename) {
        return AppInfoUtil.loadAssetProperties(context, filename);
    }
}
