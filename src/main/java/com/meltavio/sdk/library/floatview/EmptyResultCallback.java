/*
 * Result callback that ignores both success and failure; the login call gets it so that neither
 * outcome triggers any follow-up work.
 */
package com.meltavio.sdk.library.floatview;

import android.os.Bundle;

import com.meltavio.sdk.library.app.SdkResultCallBack;

class EmptyResultCallback implements SdkResultCallBack {
    final ShowLoginClickListener owner;

    EmptyResultCallback(ShowLoginClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Bundle obj) {
    }

    @Override
    public void onFailture(int code, String msg) {
    }
}
