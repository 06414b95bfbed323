/*
 * request forwards the URL, form and callback to HttpClient.post. NetCallback is an
 * HttpResponseHandler whose text failure is routed to onFailture, so subclasses override that
 * method to react to errors.
 */
package com.meltavio.sdk.library.app;

import android.os.Looper;

import com.meltavio.sdk.library.asynchttp.HttpResponseHandler;
import com.meltavio.sdk.library.asynchttp.RequestParams;

/**
 * 登录弹框的表单请求（经 HttpClient 的共用客户端），结果以文本交给 NetCallback
 */
public class HttpUtil {

    public static void request(String url, RequestParams params, NetCallback callback) {
        HttpClient.post(url, params, callback);
    }

    /**
     * 请求结果回调，在主线程执行
     */
    public static class NetCallback extends HttpResponseHandler {

        public NetCallback() {
        }

        public NetCallback(Looper looper) {
            super(looper);
        }

        /**
         * Empty by default, so a failure has no effect unless a subclass overrides this.
         */
        public void onFailture(Throwable error, String content) {
        }

        @Override
        public void onFailure(Throwable error, String content) {
            // Forwards each failure to onFailture.
            onFailture(error, content);
        }
    }
}
