/*
 * Lazily created singleton that collects the app id and device identifiers into a JSON string for
 * tracking. The three builders read the same sources. One returns plain JSON, one returns that
 * JSON URL-encoded as UTF-8, and the third adds an empty track_idfa, the network type and the
 * operator name while omitting track_ryos. Each builder logs its result. If a put fails, the
 * builder returns the fields that were added before the failure.
 */
package com.meltavio.sdk.library.track;

import android.content.Context;
import android.text.TextUtils;

import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class TrackDataBuilder {
    /**
     * Log tag used by every builder method.
     */
    private String tag = "DataRecordWorker";

    private static volatile TrackDataBuilder instance = null;

    public static TrackDataBuilder getInstance() {
        if (instance == null) {
            synchronized (TrackDataBuilder.class) {
                if (instance == null) {
                    instance = new TrackDataBuilder();
                }
            }
        }
        return instance;
    }

    private TrackDataBuilder() {

    }

    /**
     * 应用ID、IMEI、OAID、Android ID、操作系统
     *
     * @param context
     * @return
     */

    public String buildTrackJson(Context context) {
        JSONObject json = new JSONObject();

        try {
            json.put("track_appid", AppInfoUtil.getAppId(context));
            // An empty or null IMEI is sent as "unknown". getImei is called twice: once for the
            // check and once for the value.
            json.put("track_imei", TextUtils.isEmpty(DeviceInfo.getImei(context)) ? "unknown" : DeviceInfo.getImei(context));
            // org.json drops a key whose value is null, so a null OAID or Android id leaves that
            // key out of the JSON.
            json.put("track_oaid", DeviceInfo.getOaid());
            json.put("track_androidid", DeviceInfo.getAndroidId(context));
            json.put("track_ryos", "android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log(tag, "--" + json.toString());
        return json.toString();
    }

    // URL 编码处理
    public String buildEncodedTrackJson(Context context) {
        JSONObject json = new JSONObject();

        try {
            json.put("track_appid", AppInfoUtil.getAppId(context));
            json.put("track_imei", TextUtils.isEmpty(DeviceInfo.getImei(context)) ? "unknown" : DeviceInfo.getImei(context));
            json.put("track_oaid", DeviceInfo.getOaid());
            json.put("track_androidid", DeviceInfo.getAndroidId(context));
            json.put("track_ryos", "android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encodedJson = null;
        try {
            // Encodes in form style: for example, "{" becomes "%7B" and spaces become "+". If
            // encoding throws, the method logs and returns null.
            encodedJson = URLEncoder.encode(json.toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.log(tag, "--" + encodedJson);
        return encodedJson;
    }


    public String buildTrackJsonWithIdfa(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("track_appid", AppInfoUtil.getAppId(context));
            // On this path track_idfa is always the empty string.
            json.put("track_idfa", "");
            json.put("track_imei", TextUtils.isEmpty(DeviceInfo.getImei(context)) ? "unknown" : DeviceInfo.getImei(context));
            json.put("track_oaid", DeviceInfo.getOaid());
            json.put("track_androidid", DeviceInfo.getAndroidId(context));
            json.put("track_network", AppInfoUtil.getNetworkType(context));
            json.put("track_op", DeviceInfo.getOperatorName(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log(tag, "--" + json.toString());
        return json.toString();
    }
}
