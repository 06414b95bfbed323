/*
 * Phone-number login strategy returned by LoginWorker. Its dispatch has no body, so choosing it
 * neither starts a login nor calls resultCallBack.
 */
package com.meltavio.sdk.login;

import android.app.Activity;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.callback.ActivityResultHandler;

public class PhoneLogin implements ActivityResultHandler {
    @Override
    public void dispatch(Activity activity, SdkResultCallBack resultCallBack) {
    }
}
