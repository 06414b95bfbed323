/*
 * Remote stub that starts or stops FloatWindowService through the owning KeepFloatWindowService's
 * base context, using an explicit Intent for that class.
 */
package com.meltavio.sdk.library.widget;

import android.content.Intent;

import com.meltavio.sdk.library.aidl.StrongServiceStub;

/**
 * 启动/停止主功能浮窗服务的回调
 */
class KeepFloatWindowServiceStarter extends StrongServiceStub {

    final KeepFloatWindowService service;

    KeepFloatWindowServiceStarter(KeepFloatWindowService service) {
        this.service = service;
    }

    @Override
    public void startService() {
        // Any exception from building the intent or starting the service is printed and swallowed,
        // so the caller sees no failure.
        try {
            Intent intent = new Intent(service.getBaseContext(),
                    FloatWindowService.class);
            service.getBaseContext().startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void stopService() {
        // Stopping follows the same pattern, with errors only printed.
        try {
            Intent intent = new Intent(service.getBaseContext(),
                    FloatWindowService.class);
            service.getBaseContext().stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
