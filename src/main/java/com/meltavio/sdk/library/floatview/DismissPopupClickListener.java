/*
 * Click handler that dismisses the owner's menuPopup, reading that field at click time, so it must
 * be non-null by then.
 */
package com.meltavio.sdk.library.floatview;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final FloatViewHandler owner;

    DismissPopupClickListener(FloatViewHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.menuPopup.dismiss();
    }
}
