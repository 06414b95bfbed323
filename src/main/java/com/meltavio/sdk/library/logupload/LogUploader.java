/*
 * Sends one log file, together with app, channel, device and SDK version fields, as a
 * multipart/form-data POST to the upload path under ApiConfig.BASE_URL. upload builds the field
 * and file maps, postMultipart hands them to UploadTask on a new thread, and buildFormFields
 * produces the text parts that UploadTask writes before the file parts. The call returns at once,
 * and the result is only logged.
 */
package com.meltavio.sdk.library.logupload;

import android.content.Context;

import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LogUploader {

    private static volatile LogUploader instance = null;
    final static String TAG = LogUploader.class.getSimpleName();

    private LogUploader() {
    }

    public static LogUploader getInstance() {
        if (instance == null) {
            synchronized (LogUploader.class) {
                if (instance == null) {
                    instance = new LogUploader();
                }
            }
        }
        return instance;
    }

    /**
     * One random value per process, shared by the Content-Type header and every part delimiter, so
     * both sides read this same field.
     */
    final static String BOUNDARY = UUID.randomUUID().toString();

    public static void postMultipart(String url, Map<String, String> params, Map<String, File> files) {
        new Thread(new UploadTask(url, params, files)).start();
    }

    // 拼接表单文本字段
    static StringBuilder buildFormFields(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append("--").append(BOUNDARY).append("\r\n");
            sb.append("Content-Disposition: form-data; name=\"" +  entry.getKey() +
                    "\"\r\n");
            sb.append("Content-Type: text/plain; charset=" + "utf-8" + "\r\n");
            sb.append("Content-Transfer-Encoding: 8bit\r\n");
            sb.append("\r\n");
            sb.append(entry.getValue());
            sb.append("\r\n");
        }
        return sb;
    }


    /**
     * The file must still exist and be readable when the thread runs; upload errors are only
     * printed.
     */
    public void upload(Context context,File file) {
        Map<String, String> params = new HashMap<String, String>();
        Map<String, File> files = new HashMap<String, File>();
        params.put("app_id", AppUtil_OuterAccess.getHmAppid(context));
        params.put("channel_id", AppUtil_OuterAccess.getChannelId(context));
        params.put("device_id", AppUtil_OuterAccess.getDeviceId(context));
        params.put("sversion", DeviceInfo.getSdkVersion() + "");
        // The map key is sent as the part's filename; the part's field name is fixed inside
        // UploadTask.
        files.put("aaa", file);
        LogUploader.postMultipart(ApiConfig.BASE_URL+"/api/upload/clientlog", params, files);
    }
}
