package com.meltavio.sdk.library.app;

import android.os.Looper;

import com.meltavio.sdk.library.asynchttp.AsyncHttpClient;
import com.meltavio.sdk.library.asynchttp.HttpResponseHandler;
import com.meltavio.sdk.library.asynchttp.RequestParams;

/**
 * 登录弹框的表单请求，结果以文本交给 NetCallback
 */
public class HttpUtil {

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void request(String url, RequestParams params, NetCallback callback) {
        client.post(url, params, callback);
    }

    /**
     * 请求结果回调，在主线程执行
     */
    public static class NetCallback extends HttpResponseHandler {

        public NetCallback() {
        }

        /**
         * 调用方传入的是主线程的 Looper，结果本来就在主线程回调
         */
        public NetCallback(Looper looper) {
        }

        public void onFailture(Throwable error, String content) {
        }

        @Override
        public void onFailure(Throwable error, String content) {
            onFailture(error, content);
        }
    }
}
