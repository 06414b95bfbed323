/*
 * Static helpers that read device, telephony and build data for request parameters; the telephony
 * reads return a substitute instead of throwing when the service refuses access. Identifier
 * lookups fall back to either generateFallbackDeviceId or AppInfoUtil.getDeviceId, and
 * getCarrierName maps the subscriber ID to a URL-encoded name. The two static fields, cachedValue
 * and oaid, are plain holders set from outside and read back unchanged. The upper-case and
 * older-named methods near the end only forward to the main ones.
 */
package com.meltavio.sdk.library.config2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.SdkSwitch;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.UUID;

public class DeviceInfo {
    /**
     * Package-visible holder written by setCachedValue; nothing in this class derives it, and it
     * is null until set.
     */
    static String cachedValue;
    /**
     * Set from outside through setOaid and null until then.
     */
    private static String oaid;

    /**
     * Returns the telephony device ID, or the build-derived ID when that value is empty, null or
     * fifteen zeros, or when the service call throws, for example without the phone-state
     * permission.
     */
    public static String getDeviceId(Context ctx) {
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (TextUtils.isEmpty(tm.getDeviceId()) || tm.getDeviceId().equals("000000000000000")) {
                return generateFallbackDeviceId();
            }
            return tm.getDeviceId();
        } catch (Exception e) {
            MultiLogUtil.i("DeviceConfig", "getDeviceId:hell");
            e.printStackTrace();
            return generateFallbackDeviceId();
        }
    }

    public static void setCachedValue(String value) {
        cachedValue = value;
    }

    public static int getScreenWidth(Context ctx) {
        return ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static int getScreenHeight(Context ctx) {
        return ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Fixed code 1; getOsType returns the same value.
     */
    public static int getPlatformCode() {
        return 1;
    }

    /**
     * Unlike getDeviceId, only null triggers the fallback, an empty string is returned as is, and
     * the substitute is AppInfoUtil.getDeviceId rather than the build-derived ID.
     */
    public static String getImei(Context ctx) {
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId() != null ? tm.getDeviceId() : AppInfoUtil.getDeviceId(ctx);
        } catch (Exception e) {
            AppUtil_OuterAccess.writeLog2File("DeviceConfig   getIMEI:" + e.getMessage(), 0);
            e.printStackTrace();
            return AppInfoUtil.getDeviceId(ctx);
        }
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * When the subscriber ID is null or the read throws, this returns AppInfoUtil.getDeviceId, so
     * callers can receive a device identifier rather than a subscriber ID.
     */
    public static String getImsi(Context ctx) {
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSubscriberId() != null ? tm.getSubscriberId() : AppInfoUtil.getDeviceId(ctx);
        } catch (Exception e) {
            AppUtil_OuterAccess.writeLog2File("DeviceConfig   getIMSI:" + e.getMessage(), 0);
            e.printStackTrace();
            return AppInfoUtil.getDeviceId(ctx);
        }
    }

    /**
     * Formatted by java.sql.Timestamp as year-month-day hours:minutes:seconds with fractional
     * seconds, in the default time zone.
     */
    public static String getTimestamp() {
        return new Timestamp(System.currentTimeMillis()).toString();
    }

    /**
     * Sent as the sversion request field. useSversion126 wins over useV2Api: both true gives
     * "126", only useV2Api gives "123", neither gives "122".
     */
    public static String getChannelCode() {
        return SdkSwitch.useSversion126 ? "126" : (SdkSwitch.useV2Api ? "123" : "122");
    }

    /**
     * Matches the start of the subscriber ID against four five-digit prefixes, two of which map to
     * the same name, then URL-encodes the name as UTF-8 so it can travel as a request parameter. A
     * null subscriber ID or a refused read gives "unknown".
     */
    public static String getCarrierName(Context ctx) {
        try {
            String subscriberId = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            if (subscriberId == null) {
                return "unknown";
            }
            String str = null;
            if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) {
                str = "中国移动";
            } else if (subscriberId.startsWith("46001")) {
                str = "中国联通";
            } else if (subscriberId.startsWith("46003")) {
                str = "中国电信";
            }
            try {
                return URLEncoder.encode("" + str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return str;
            }
        } catch (Exception e2) {
            AppUtil_OuterAccess.writeLog2File("DeviceConfig   获取手机运营商名称不被允许:" + e2.getMessage(), 0);
            return "unknown";
        }
    }

    /**
     * Builds a 15-character digit string, "35" followed by the last digit of the length of
     * thirteen Build fields (a 12-letter brand contributes 2), and uses its hash as the UUID's
     * high bits. The low bits come from the hash of Build.SERIAL read by reflection, or of the
     * literal "serial" when that read fails. With dashes removed the result is 32 hex digits, and
     * the same build values give the same ID.
     */
    public static String generateFallbackDeviceId() {
        String uniqueCode = "35" + (Build.BOARD.length() % 10) + ("" + Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)
                + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        try {
            return new UUID((long) uniqueCode.hashCode(), ((long) Build.class.getField("SERIAL").get(null).toString().hashCode())).toString().replace("-", "");
        } catch (Exception e) {
            return new UUID((long) uniqueCode.hashCode(), "serial".hashCode()).toString().replace("-", "");
        }
    }

    public static String getAndroidId(Context ctx) {
        return Settings.System.getString(ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    public static String getCachedValue() {
        return cachedValue;
    }

    public static String getOaid() {
        return oaid;
    }

    public static void setOaid(String value) {
        oaid = value;
    }

    /**
     * This and the methods below are aliases forwarding to getImei, getImsi, getCarrierName,
     * getPlatformCode, Build.VERSION.SDK_INT, getTimestamp and getChannelCode, so each pair
     * returns the same value.
     */
    public static String getIMEI(Context ctx) {
        return getImei(ctx);
    }

    public static String getIMSI(Context ctx) {
        return getImsi(ctx);
    }

    public static String getProvidersName(Context ctx) {
        return getCarrierName(ctx);
    }

    public static String getOperatorName(Context ctx) {
        return getCarrierName(ctx);
    }

    public static int getOsType() {
        return getPlatformCode();
    }

    public static int getSystemVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int getSysVersion() {
        return getSystemVersion();
    }

    public static String getTime() {
        return getTimestamp();
    }

    public static String getVersion() {
        return getChannelCode();
    }
}
