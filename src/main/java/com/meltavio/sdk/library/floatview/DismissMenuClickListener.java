/*
 * Click listener that closes the handler's menu popup; it reads menuPopup at click time, so a
 * popup must already have been created.
 */
package com.meltavio.sdk.library.floatview;

import android.view.View;

class DismissMenuClickListener implements View.OnClickListener {
    final FloatViewHandler handler;

    DismissMenuClickListener(FloatViewHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.menuPopup.dismiss();
    }
}
