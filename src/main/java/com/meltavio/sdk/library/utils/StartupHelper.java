/*
 * Runs the start-up signature check by passing the context to SignatureChecker.
 */
package com.meltavio.sdk.library.utils;

import android.content.Context;

/**
 * SDK 初始化结束时的启动检查：应用签名校验（由 SdkConfig 的开关控制）
 */
public class StartupHelper {
    public static void start(Context context) {
        SignatureChecker.verifySignature(context);
    }
}
