/*
 * Downloads one byte range of the update APK with an HTTP Range request and writes it into the
 * target file at the same offset, resuming from a checkpoint file when one exists. After each
 * buffer it saves the byte count to tempfile<threadId>.txt under savePath, sets the manager's
 * progress and posts message 1. At end of stream it posts message 2 so the handler installs the
 * APK, then dismisses the progress dialog. If the attempt does not finish, it waits 500 ms and
 * starts a fresh DownloadThread from the last checkpoint, so attempts repeat until one completes.
 */
package com.meltavio.sdk.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadThread extends Thread {
    /**
     * Instance field, not static: each thread starts at 1 and only that thread's own finish lowers
     * it.
     */
    public int threadCount = 1;
    String url;
    int startPos;
    int endPos;
    int threadId;
    /**
     * Bytes written so far. It starts at 0 unless a checkpoint file supplies a value, and it is
     * the number written to that file.
     */
    int savedSize;
    /**
     * Set only when the stream ends normally. It decides between dismissing the dialog and
     * starting a retry.
     */
    private boolean finished;
    // 已下载的总字节数
    private int totalRead;
    private File targetFile;
    final UpdateManager manager;

    public DownloadThread(UpdateManager updateManager, int threadId, int startPos, int endPos, String url, File targetFile) {
        super();
        this.manager = updateManager;
        this.threadId = threadId;
        this.startPos = startPos;
        this.endPos = endPos;
        this.url = url;
        this.targetFile = targetFile;
        LogUtil.log("UpdateManager", "ReDownloadApkThread: " + threadId + "--" + startPos + "--" + endPos + "--" + url);
    }

    public void run() {
    	LogUtil.log("UpdateManager", "ReDownloadApkThread: run");
        HttpURLConnection conn = null;
        RandomAccessFile raf = null;
        try {
            // 判断网络是否可用
            try {
                ConnectivityManager cm = (ConnectivityManager) manager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                // Polls every 500 ms until the system reports an available active network. An
                // interrupted sleep is only logged, and polling goes on.
                while (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                    try {
                        // 过500毫秒再检查网络状态
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    activeNetworkInfo = cm.getActiveNetworkInfo();
                }
            } catch (Exception e) {
                // A failure in the network check is only logged; the download is still attempted.
                AppUtil_OuterAccess.writeLog2File( "updatemanager    ReDownloadApkThread==" + e.getMessage(), 0);
                e.printStackTrace();
            }
            
            System.out.println("当前启动的是" + threadId + "线程，它下载的起始位置是 start=" + startPos + "end =" + endPos);

            int len = url.lastIndexOf("/");
            String filename = url.substring(len + 1);
            URL url2 = new URL(url);
            conn = (HttpURLConnection) url2.openConnection();
            conn.setRequestMethod("GET");
            File file = new File(manager.savePath + "/tempfile" + threadId + ".txt");
            // 存在断点记录文件时从断点继续下载
            if (file.exists()) {
                FileReader fileReader = new FileReader(file);
                BufferedReader reader = new BufferedReader(fileReader);
                String tempSizeStr = reader.readLine();
                // The checkpoint holds one decimal number. An unreadable line makes parseInt throw
                // NumberFormatException, which the catches below do not handle, so the thread ends
                // without a retry.
                savedSize = Integer.parseInt(tempSizeStr);// 线程已经下载的size
                LogUtil.log("UpdateManager", "run: 发现有断点，已经下载的size =" + savedSize);
                // Resuming at savedSize treats the count as a file offset, which holds because
                // ApkDownloadThread starts the range at 0.
                startPos = savedSize;// 线程下次下载的起始位置
                LogUtil.log("UpdateManager", "run: 当前启动的是" + threadId + "线程，它下载的起始位置更新是 start=" + startPos + "end =" + endPos);
                // 所有线程已经下载过的size
                totalRead = totalRead + startPos;
            }
            // The range is inclusive: after a checkpoint of 4000 with endPos 9999, the request is
            // "bytes=4000-9999".
            conn.setRequestProperty("Range", "bytes=" + startPos + "-" + endPos);
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.connect();
            // Only 206 Partial Content is accepted. A 200 reply that ignores Range, or any error
            // code, writes nothing and leaves finished false, so the retry below runs.
            if (conn.getResponseCode() == 206) {
                InputStream is = conn.getInputStream();
                raf = new RandomAccessFile(targetFile, "rw");
                // Seeking to startPos puts resumed bytes right after those already on disk in the
                // preallocated file.
                raf.seek(startPos);
                int read;
                byte[] buffer = new byte[1024 * 10];
                while ((read = is.read(buffer, 0, buffer.length)) != -1) {
                    totalRead = totalRead + read;
                    raf.write(buffer, 0, read);
                    // Progress counts checkpointed plus new bytes against endPos. With endPos 9999
                    // and totalRead 5000 this gives (int) 50.005 = 50, and the last buffer gives
                    // 100.
                    manager.progress = (int) (((float) totalRead / endPos) * 100);
                    manager.handler.sendEmptyMessage (1);
                    savedSize = savedSize + read;
                    // 把缓存数据写入temp文件
                    RandomAccessFile raf2 = new RandomAccessFile(manager.savePath + "/tempfile" + threadId + ".txt", "rwd");
                    // Each write starts at offset 0 and overwrites the old number. The count only
                    // grows, so the new text is never shorter and no old digits are left behind.
                    raf2.write((savedSize + "").getBytes());
                    raf2.close();
                }
                // The loop exits normally only with read == -1, so this runs whenever the stream
                // ends without an exception.
                if (read <= 0) {
                    manager.handler.sendEmptyMessage (2);
                    finished = true;
                }
                is.close();
                raf.close();
                System.out.println(threadId + "线程下载完毕" + totalRead);
                // 所有线程下载完毕后，删除 临时的文件
                synchronized(DownloadThread.class) {
                    threadCount--;
                    if (threadCount == 0) {
                        for (int i = 0; i < 3; i++) {
                            File file3 = new File(manager.savePath + "/tempfile" + i + ".txt");
                            if (file3.exists()) {
                                file3.delete();
                            }
                        }
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // finished is false after any caught exception or a non-206 reply.
        if (finished) {
            manager.progressDialog.dismiss();
        }
        try {
            // 未下载完成时从断点重新下载
            if (!finished) {
            	// The checkpoint, if there is one, becomes the next start; without one, startPos
            	// keeps the value this attempt used.
            	File tempFile = new File(manager.savePath + "/tempfile" + threadId + ".txt");
                if (tempFile.exists()) {
                    FileReader fileReader = new FileReader(tempFile);
                    BufferedReader reader = new BufferedReader(fileReader);
                    String tempSizeStr = reader.readLine();
                    savedSize = Integer.parseInt(tempSizeStr);// 线程已经下载的size
                    LogUtil.log("UpdateManager", "run: 发现有断点，已经下载的size =" + savedSize);
                    startPos = savedSize;// 线程下次下载的起始位置
                    LogUtil.log("UpdateManager", "run: 当前启动的是" + threadId + "线程，它下载的起始位置更新是 start=" + startPos + "end =" + endPos);
                    
                }
                try {
                    // 过500毫秒再重新下载
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The new attempt always uses thread id 1 with the same end and target file, so it
                // reads and writes the same checkpoint.
                new DownloadThread(manager, 1, startPos, endPos, url, targetFile).start();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.run();
    }
}
