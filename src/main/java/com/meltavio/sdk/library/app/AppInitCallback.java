/*
 * Result hooks for app activation, called by AppInitHandler on success or on a reported failure.
 */
package com.meltavio.sdk.library.app;

/**
 * 应用初始化回调
 */
public interface AppInitCallback {

    void onSuccess();

    void onFailure();
}
