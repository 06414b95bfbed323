/*
 * Keeps a timestamped text log in memory and appends it to hmlog.txt in the directory given by
 * LogDirectory. When that write fails, it hands the file to LogUploader. init must run once before
 * any logging: it sets the context and file, creates the buffer, and seeds it with the app version
 * and Build fields. Every public log method ends in logWithAction, whose action code decides
 * whether the buffer only grows, is written out, or is emptied.
 */
package com.meltavio.sdk.library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.format.DateFormat;

import com.meltavio.sdk.library.logupload.LogDirectory;
import com.meltavio.sdk.library.logupload.LogUploader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件日志工具
 *
 */
public class FileLogger {
    private static final String TAG = FileLogger.class.getSimpleName();

    /**
     * 单例
     */
    private static volatile FileLogger instance = null;

    /**
     * Shared by every logging call and by collectDeviceInfo. logWithAction is synchronized, but
     * collectDeviceInfo is not.
     */
    private StringBuffer stringBuffer;
    private Context mContext;
    private File logFile;




    /**
     * Each line gets the current time, two spaces, the message and a newline.
     */
    private void appendLine(String msg) {
        String current = DateFormat.format("yyyy-MM-dd kk.mm.ss", System.currentTimeMillis()).toString();
        stringBuffer.append(current + "  " + msg + "\n");
    }

    /**
     * Calling init again replaces the file and starts a new buffer, dropping any lines not yet
     * written. It returns the singleton so calls can chain after getInstance().
     */
    public FileLogger init(Context context){
        mContext = context;
        logFile = new File(LogDirectory.getLogDirectory(mContext) + "//" + "hmlog.txt");
        stringBuffer = new StringBuffer();
        collectDeviceInfo(context);
        return instance;
    }

    private FileLogger() {

    }

    public static FileLogger getInstance() {
        if (instance == null) {
            synchronized (FileLogger.class) {
                if (instance == null) {
                    instance = new FileLogger();
                }
            }
        }
        return instance;
    }


    /**
     * Action 0 only buffers the line. Action 1 also writes the whole buffer when the upload
     * setting from AppInfoUtil is 1. Action 2 empties the buffer, including the line just added.
     * Any other value only buffers.
     */
    public synchronized void logWithAction(String msg, int action) {
        appendLine(msg);
        switch (action) {
            case 0:
                break;
            case 1:
                if (AppInfoUtil.getIsDoOpenLogUpload(mContext) == 1) {
                    // writeToFile returns true on failure, so the uploader runs only when the
                    // write fails. The buffer is not emptied here, so a later action 1 writes the
                    // same earlier lines again unless action 2 ran in between.
                    if (!writeToFile(stringBuffer.toString())) {
                        LogUploader.getInstance().upload(mContext, logFile);
                    }
                }
                break;
            case 2:
                stringBuffer.setLength(0);
                break;
        }
    }


    /**
     * 追加写入日志文件，写入失败时返回 true
     */
    public boolean writeToFile(String str) {
        FileOutputStream fos = null;
        boolean failed = false;
        try {
            // Opened in append mode, so each call adds to what earlier calls wrote.
            fos = new FileOutputStream(logFile, true);
            fos.write(str.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            failed = true;
        } catch (IOException e) {
            e.printStackTrace();
            failed = true;
        } finally {
            // A failing flush or close also counts as failure, even after the write itself
            // succeeded.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    failed = true;
                }
            }
        }

        return failed;
    }

    /**
     * 收集设备参数信息
     *
     * @param ctx
     */
    public void collectDeviceInfo(Context ctx) {
        stringBuffer.append("***************设备相关信息****************" + "\n");
        Map<String, String> infos = new HashMap<String, String>();
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.log(TAG, "an error occured when collect package info e="
                    + e.getMessage());
        }

        // 收集 Build 类的各字段
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                LogUtil.log(TAG, "an error occured when collect crash info e="
                        + e.getMessage());
            }
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = formatter.format(new Date());
        stringBuffer.append("\r\n" + timestamp + "\n");

        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            stringBuffer.append(key + "=" + value + "\n");
        }
        stringBuffer.append("\n\n");
    }


    /**
     * log, write and writeLog are the names the callers use for logWithAction.
     */
    public void log(String msg, int action) {
        logWithAction(msg, action);
    }

    public void write(String msg, int action) {
        logWithAction(msg, action);
    }

    public void writeLog(String msg, int action) {
        logWithAction(msg, action);
    }
}
