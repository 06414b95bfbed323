/*
 * Holds the state of the ingame request in a lazily built singleton so that threads can share it:
 * one thread sets the state and login code reads it.
 */
package com.meltavio.sdk.library.utils;

/**
 * ingame 请求状态：0 请求中，1 成功，-1 失败或超时；登录等待它离开 0
 */
public class StatusFlagUtil {
    private static volatile StatusFlagUtil instance = null;
    /**
     * volatile, so a thread polling getFlagIngame sees a write made on another thread without any
     * locking.
     */
    private volatile int flagIngame = 0;

    private StatusFlagUtil() {
    }

    public static StatusFlagUtil getInstance() {
        if (instance == null) {
            synchronized (StatusFlagUtil.class) {
                if (instance == null) {
                    instance = new StatusFlagUtil();
                }
            }
        }
        return instance;
    }

    public int getFlagIngame() {
        return flagIngame;
    }

    public void setFlagIngame(int flag) {
        flagIngame = flag;
    }
}
