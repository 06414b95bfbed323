/*
 * Collects log messages as request parameters in a queue, which LogUploadThread posts to the log
 * server one at a time, gated by a switch fetched from the server. start must come first: it
 * stores the context that enqueue and requestLogSwitch need, and starts the thread.
 * requestLogSwitch asks for the switch, and LogSwitchHandler writes it into logSwitch. A value of
 * -1 means not yet known, 0 turns uploading off, and any other value leaves it on.
 */
package com.meltavio.sdk.library.utils;

import android.content.Context;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.config2.ServerUrls;
import com.meltavio.sdk.library.asynchttp.RequestParams;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 日志系统
 * <p/>
 * 负责日志缓存、日志上传
 */
public class LogServerUploader {
    private static volatile LogServerUploader instance = null;
    private Context context;

    private LogServerUploader() {

    }

    public static LogServerUploader getInstance() {
        if (instance == null) {
            synchronized (LogServerUploader.class) {
                if (instance == null) {
                    instance = new LogServerUploader();
                }
            }
        }
        return instance;
    }


    /**
     * Unbounded; entries added while the switch is still -1 wait here until the thread starts
     * posting.
     */
    LinkedBlockingQueue<RequestParams> logQueue = new LinkedBlockingQueue<RequestParams>();

    /**
     * Written by LogSwitchHandler on the main thread and read by the upload thread; volatile makes
     * each write visible to that loop.
     */
    volatile int logSwitch = -1;
    private int cachedSwitch = -1;
    /**
     * Created with the singleton. A Thread can be started only once, so once it has ended, start's
     * call throws IllegalThreadStateException, which is caught and printed.
     */
    private LogUploadThread uploadThread = new LogUploadThread(this);

    /**
     * 启动日志上传线程
     */
    public void start(Context context) {
        this.context = context;
        try {
            if (uploadThread != null) {
                if (!uploadThread.isAlive()) {
                    uploadThread.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建参数并加入上传队列
     *
     * @param tag
     * @param content
     */
    public void enqueue(String tag, String content) {
        try {
            if (context != null) {
                // With no context (start not yet called) the message is dropped. Switch 0 drops it
                // and empties anything already queued, while -1 and every other value queue it.
                if (logSwitch == 0) {
                    if (logQueue != null && logQueue.size() > 0) {
                        logQueue.clear();
                    }

                } else {
                    RequestParams params = new RequestParams();
                    params.put("appId", AppInfoUtil.getAppId(context));
                    params.put("channelId", AppInfoUtil.getAdKey(context));
                    params.put("deviceId", AppInfoUtil.getDeviceId(context));
                    params.put("tag", tag);
                    params.put("content", content);
                    logQueue.add(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求日志上传开关 0-关闭日志上传 1-日志上传
     */
    public void requestLogSwitch() {

        if (context != null) {
            MultiLogUtil.i("LogServerUtil", "*******1************");
            String url = ServerUrls.getBaseUrl() + "/sdk-log/api/gameLog/switch";
            RequestParams requestParams = new RequestParams();
            requestParams.put("appId", AppInfoUtil.getAppId(context));
            requestParams.put("channelId", AppInfoUtil.getAdKey(context));
            // The handler runs on the main looper, so logSwitch is set there whatever thread made
            // this call.
            AppUtil_OuterAccess.doAppHttpClientPost(url, requestParams, new LogSwitchHandler(this, context.getMainLooper()));
        }
    }

}
