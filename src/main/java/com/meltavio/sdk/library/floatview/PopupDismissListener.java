/*
 * When the menu popup closes, this makes the owner's float icon visible again and calls
 * doTranslateWhenQuiet, so the icon comes back after every dismissal.
 */
package com.meltavio.sdk.library.floatview;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final FloatViewHandler owner;

    PopupDismissListener(FloatViewHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.floatIcon.setVisibility(View.VISIBLE);
        owner.doTranslateWhenQuiet();
    }
}
