/*
 * Sets SdkInit's change-account flag on click; PopupDismissRunnable later reads that flag, clears
 * the saved token and resets it.
 */
package com.meltavio.sdk.library.app;

import android.view.View;

class ChangeAccountClickListener implements View.OnClickListener {
    final SdkInit sdkInit;

    ChangeAccountClickListener(SdkInit init) {
        this.sdkInit = init;
    }
    @Override
    public void onClick(View view) {
                sdkInit.isUserClickChangeAccountWhenOnlyTouristPopShow = true;
            }
}
