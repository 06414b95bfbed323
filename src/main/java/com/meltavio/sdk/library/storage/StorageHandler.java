/*
 * Reads and writes whole text files in the app's external files directory through a singleton.
 * Both methods act only when external storage reports mounted or is not removable. Otherwise
 * reading returns an empty string and writing does nothing. Text is converted with the platform
 * default charset in both directions.
 */
package com.meltavio.sdk.library.storage;

import android.content.Context;
import android.os.Environment;

import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 使用sd卡存储或者读取文件
 *
 */
public class StorageHandler {
    private static StorageHandler instance = new StorageHandler();
    private String logTag = "StorageHandler";

    private StorageHandler() {

    }

    public static StorageHandler getInstance() {
        return instance;
    }

    // 读取app外置设备的文件信息
    public String readTextFile(Context context, String filename) throws IOException {
        String result = "";
        // The directory is used when the storage state is MEDIA_MOUNTED, or when the primary
        // external storage is built in even if not reported mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            // A missing file gives the same empty string as unavailable storage.
            File file = new File(context.getExternalFilesDir(""), filename);
            if (file != null && file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                // available() sizes the buffer, and one read fills it before the bytes are decoded
                // with the default charset.
                int length = fis.available();
                byte[] data = new byte[length];
                fis.read(data, 0, length);
                result = new String(data);
                fis.close();
            }
        }
        return result;
    }

    // 写下txt数据
    public void writeTextFile(Context context, String filename, String content) throws IOException {
        FileOutputStream fos = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File file = new File(context.getExternalFilesDir(""), filename);
            try {
                // Opening a FileOutputStream truncates an existing file, so each write replaces
                // the whole content.
                fos = new FileOutputStream(file);
                fos.write(content.getBytes());
                fos.flush();
            } catch (Exception e) {
                // Open and write errors are logged and swallowed; only close in the finally block
                // can pass an IOException to the caller.
                AppUtil_OuterAccess.writeLog2File("保存app外置SD卡设备文件：" + e.getMessage(), 0);
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    fos.close();
                    fos = null;
                }
            }
        }
    }
}
