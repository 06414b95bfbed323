/*
 * Adapter for the SharePopup path in SharePopManager. It hands each result on to the game-facing
 * callBack unchanged, the bundle on success and the code and message on failure. A null callBack
 * would throw on the first result.
 */
package com.meltavio.sdk.library.share2;

import android.os.Bundle;

import com.meltavio.sdk.library.app.SdkResultCallBack;

class ShareFallbackCallback implements SdkResultCallBack {
    final SharePopManager owner;

    ShareFallbackCallback(SharePopManager owner, com.meltavio.mutisdk.library.game.SdkResultCallBack callBack) {
        this.owner = owner;
        this.callBack = callBack;
    }

    private final com.meltavio.mutisdk.library.game.SdkResultCallBack callBack;

    @Override
    public void onSuccess(Bundle obj) {
        callBack.onSuccess(obj);
    }

    @Override
    public void onFailture(int code, String msg) {
        callBack.onFailture(code, msg);
    }
}
