/*
 * Application subclass that runs the GameApplication startup first, then writes one info log line
 * tagged with its simple class name.
 */
package com.meltavio.mutisdk.library.api;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.app.GameApplication;

public class HandApplication extends GameApplication {

    private static final String TAG = HandApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        MultiLogUtil.i(TAG, "onCreate");
    }

}
