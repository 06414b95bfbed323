/*
 * Tourist login strategy returned by LoginWorker. dispatch only runs the private prepare step,
 * which has no body, and never calls resultCallBack.
 */
package com.meltavio.sdk.login;

import android.app.Activity;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.callback.ActivityResultHandler;

public class TouristLogin implements ActivityResultHandler {
    private void prepare() {
    }

    @Override
    public void dispatch(Activity activity, SdkResultCallBack resultCallBack) {
        prepare();
    }
}
