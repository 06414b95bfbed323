/*
 * Remote stub that starts or stops KeepFloatWindowService through the owning FloatWindowService's
 * base context, building an explicit Intent that names that class for each call.
 */
package com.meltavio.sdk.library.widget;

import android.content.Intent;

import com.meltavio.sdk.library.aidl.StrongServiceStub;

/**
 * 启动/停止守护浮窗服务的回调
 */
class FloatWindowServiceKeepAliveCallback extends StrongServiceStub {

    final FloatWindowService service;

    FloatWindowServiceKeepAliveCallback(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void startService() {
        Intent intent = new Intent(service.getBaseContext(),
                KeepFloatWindowService.class);
        // No exception is caught here, so a failure to start reaches the caller.
        service.getBaseContext().startService(intent);
    }

    @Override
    public void stopService() {
        Intent intent = new Intent(service.getBaseContext(),
                KeepFloatWindowService.class);
        service.getBaseContext().stopService(intent);
    }
}
