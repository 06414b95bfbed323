/*
 * Passes its four arguments straight to SdkInit and adds no behavior of its own, giving the
 * online-game path its own init type.
 */
package com.meltavio.sdk.library.onlinegame.init;

import android.content.Context;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.app.SdkResultCallBack;

/**
 * 网游（isonline=1）使用的初始化，沿用 SdkInit 的流程
 */
public class OnlineSdkInit extends SdkInit {
    public OnlineSdkInit(Context context, String appid, String appkey, SdkResultCallBack cb) {
        super(context, appid, appkey, cb);
    }
}
