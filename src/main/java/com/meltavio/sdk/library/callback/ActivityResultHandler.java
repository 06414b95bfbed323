/*
 * Declares a single callback that receives an activity and an SDK result callback to dispatch
 * results to.
 */
package com.meltavio.sdk.library.callback;

import android.app.Activity;

import com.meltavio.sdk.library.app.SdkResultCallBack;

/**
 * 回调处理
 */
public interface ActivityResultHandler {
    void dispatch(Activity activty, SdkResultCallBack sdkResultCallBack) ;
}
