/*
 * Adapts a payment result from one SdkResultCallBack interface to the other: a failure reaches the
 * wrapped callback as code 0 with a fixed message, dropping the incoming code and text, and
 * success passes a new empty Bundle instead of the received one.
 */
package com.meltavio.sdk.library.login;

import android.os.Bundle;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.app.SdkResultCallBack;

class PayCallbackAdapter implements SdkResultCallBack {
    final ChannelPayManager owner;
    private final String tag;
    private final com.meltavio.mutisdk.library.game.SdkResultCallBack cb;

    PayCallbackAdapter(ChannelPayManager channelPayManager, String str, com.meltavio.mutisdk.library.game.SdkResultCallBack sdkResultCallBack) {
        this.owner = channelPayManager;
        this.tag = str;
        this.cb = sdkResultCallBack;
    }

    @Override
    public void onFailture(int i, String str) {
        MultiLogUtil.i(this.tag, "gamePay: \u8c03\u7528gamesdk\u5931\u8d25");
        this.cb.onFailture(0, "\u652f\u4ed8\u5931\u8d25");
    }

    @Override
    public void onSuccess(Bundle bundle) {
        MultiLogUtil.i(this.tag, "gamePay: \u8c03\u7528gamesdk\u652f\u4ed8\u6210\u529f");
        this.cb.onSuccess(new Bundle());
    }
}
