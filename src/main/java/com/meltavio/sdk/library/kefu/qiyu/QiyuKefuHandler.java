/*
 * Keeps one lazily created instance, built under a class lock with double-checked locking on a
 * volatile field, so threads that call getInstance at the same time get the same object. It adds
 * no members beyond the SdkKefuHandler type.
 */
package com.meltavio.sdk.library.kefu.qiyu;

import com.meltavio.sdk.library.kefu.SdkKefuHandler;

/**
 * 七鱼客服模块（FeatureFlags.qiyuKefuEnabled 打开时使用），单例
 */
public class QiyuKefuHandler implements SdkKefuHandler {
    private static volatile QiyuKefuHandler instance = null;

    private QiyuKefuHandler() {
    }

    public static QiyuKefuHandler getInstance() {
        if (instance == null) {
            synchronized (QiyuKefuHandler.class) {
                if (instance == null) {
                    instance = new QiyuKefuHandler();
                }
            }
        }
        return instance;
    }
}
