/*
 * Prepares an APK download on a background thread. It picks a storage root, sets the manager's
 * savePath to a "download" folder under that root, and deletes any earlier APK and the thread-1
 * checkpoint file. It then asks the server for the file size with a HEAD request, preallocates the
 * target file and hands the whole byte range to one DownloadThread. State is shared with
 * UpdateManager through its context, savePath, downloadInfo and progressDialog, and savePath must
 * be set here before DownloadThread or installApk read it. Any exception dismisses the progress
 * dialog on the UI thread.
 */
package com.meltavio.sdk.library.utils;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class ApkDownloadThread extends Thread {
    /**
     * Size reported by the HEAD response. It stays 0 until a 200 reply arrives, and is -1 when the
     * server sends no length.
     */
    int contentLength;
    final UpdateManager manager;

    ApkDownloadThread(UpdateManager updateManager) {
        this.manager = updateManager;
    }

    public void run() {
        try {
        	String sdCardPath = null;
            // 判断是否有SD卡
        	if (SdCardUtil.isSdCardAvailable()) {
                // 获取SD卡路径
        		sdCardPath = Environment.getExternalStorageDirectory() + "/";
            } else {
            	// Fallback when SdCardUtil reports no card: the app-specific external files
            	// directory.
            	boolean externalStorageAvailable = SdCardUtil.isExternalStorageMounted ();
                if (externalStorageAvailable) {
                	sdCardPath = manager.context.getExternalFilesDir("").getAbsolutePath().toString() + "/";
                } else {
                	// With neither location, sdCardPath stays null and run ends without
                	// downloading or dismissing the progress dialog.
                	AppUtil_OuterAccess.writeLog2File( "updatemanager   downloadApkThread   下载APK的时候没有安装SD卡的对应目录", 1);
                	LogUtil.log("UpdateManager", "run: 下载APK的时候没有安装SD卡的对应目");
                }
            }
        	if(sdCardPath != null) {
        		manager.savePath = sdCardPath + "download";
                // 创建URL
                URL url = new URL(manager.downloadInfo.get("url"));
                // tempfile1.txt is the resume checkpoint that DownloadThread id 1 reads. Deleting
                // it makes this download start at byte 0 instead of resuming a stale offset.
                File file = new File(manager.savePath + "/tempfile" + 1 + ".txt");
                boolean exists = file.exists();
                if (exists) {
                	boolean delete = file.delete();
                }
                // 删除已存在的旧文件
                File file2 = new File(manager.savePath, manager.downloadInfo.get ("name"));
                boolean exists2 = file2.exists();
                if (exists2) {
                    file2.delete();
                }
                while (manager.savePath == null) {
                }
                // 创建连接对象
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(20000);
                conn.setReadTimeout(20000);
                // HEAD fetches only the headers, so the length is known before any body bytes are
                // sent.
                conn.setRequestMethod("HEAD");
                conn.connect();
                int responseCode = conn.getResponseCode();
                LogUtil.log("UpdateManager", "run: responseCode1=" + responseCode);
                // Any other response code leaves run without starting a download or dismissing the
                // dialog.
                if (responseCode == 200) {
                    // 获得文件大小
                    contentLength = conn.getContentLength();
                    // 创建父文件夹
                    File file3 = new File(manager.savePath);
                    boolean exists3 = file3.exists();
                    if (!exists3) {
                    	boolean mkdirs = file3.mkdirs();
                    	LogUtil.log("UpdateManager", "-22-" + mkdirs);
                    }

                    File showFile = new File(manager.savePath, manager.downloadInfo.get ("name"));
                    LogUtil.log("UpdateManager", "run: responseCode4=" + responseCode + "---" + showFile.exists());
                    boolean exists5 = showFile.getParentFile().exists();
                    LogUtil.log("UpdateManager", "-222-" + exists5);
                    RandomAccessFile raf = new RandomAccessFile(showFile, "rw");// 随机访问一个文件
                    LogUtil.log("UpdateManager", "run: contentLength=" + contentLength);

                    // Preallocating the full length lets DownloadThread seek to any offset and
                    // write there. A length of -1 makes setLength throw, which lands in the catch
                    // below.
                    raf.setLength(contentLength);
                    LogUtil.log("UpdateManager", "run: contentLength=" + contentLength);
                    // The range end is inclusive, so 0 to contentLength - 1 covers every byte: for
                    // 1000 bytes the request is "bytes=0-999".
                    DownloadThread downloadThread = new DownloadThread(manager, 1, 0, contentLength - 1, manager.downloadInfo.get ("url"), showFile);
                    downloadThread.start();
                    
                }
        	}
        } catch (Exception e) {
        	LogUtil.log("UpdateManager", "run: responseCode777" );
            // The cast needs the manager's context to be an Activity, and the dialog may only be
            // touched on the UI thread.
            if (manager.context != null) ((Activity) manager.context).runOnUiThread(new DismissProgressRunnable(this));
            e.printStackTrace();
        }
    }
}
