/*
 * One static AsyncHttpClient is created when the class loads and is shared by every post, so all
 * requests use its single thread pool. post returns at once, and the handler gets the result
 * later.
 */
package com.meltavio.sdk.library.app;

import com.meltavio.sdk.library.asynchttp.AsyncHttpClient;
import com.meltavio.sdk.library.asynchttp.AsyncResponseHandler;
import com.meltavio.sdk.library.asynchttp.RequestParams;

/**
 * 登录页的表单请求：一个共用的 AsyncHttpClient，结果交给调用方的响应处理器
 */
public class HttpClient {
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void post(String url, RequestParams params, AsyncResponseHandler responseHandler) {
        client.post(url, params, responseHandler);
    }
}
