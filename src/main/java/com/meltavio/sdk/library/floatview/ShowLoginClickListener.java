/*
 * Click handler that dismisses the menu popup when one exists and then opens the login flow
 * through PayManager. It passes a callback that ignores the login result, so nothing here reacts
 * to the outcome.
 */
package com.meltavio.sdk.library.floatview;

import android.view.View;

import com.meltavio.sdk.library.onlinegame.pay.PayManager;

class ShowLoginClickListener implements View.OnClickListener {
    final FloatViewHandler owner;

    ShowLoginClickListener(FloatViewHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.menuPopup != null)
            owner.menuPopup.dismiss();
        PayManager.getInstance().showLogin(owner.activity, new EmptyResultCallback(this));
    }
}
