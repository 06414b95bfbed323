package com.meltavio.sdk.library.callback;

/**
 * 启动/停止服务的回调
 */
public abstract class ServiceSwitchCallback {

    public abstract void onStart();

    public abstract void onStop();
}
