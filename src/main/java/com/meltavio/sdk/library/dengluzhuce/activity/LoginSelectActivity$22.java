/*
 * Click handler that reopens the login screen for a change of account. It marks currentLoginType
 * as -1, installs the captured callback as the static one, and starts LoginSelectActivity from the
 * host activity.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meltavio.sdk.library.app.SdkResultCallBack;

class LoginSelectActivity$22 implements View.OnClickListener {
    final LoginSelectActivity activity;
    private final SdkResultCallBack callBack;
    private final Activity hostActivity;

    LoginSelectActivity$22(LoginSelectActivity loginSelectActivity, SdkResultCallBack sdkResultCallBack, Activity activity) {
        this.activity = loginSelectActivity;
        this.callBack = sdkResultCallBack;
        this.hostActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 is the value the delayed pop task checks to clear the token and flag an account
        // change instead of reporting success.
        this.activity.currentLoginType = -1;
        // Set before startActivity so the new screen's handlers read this callback from the static
        // field.
        LoginSelectActivity.setSdkResultCallBack(this.callBack);
        this.hostActivity.startActivity(new Intent(this.hostActivity, LoginSelectActivity.class));
    }
}
