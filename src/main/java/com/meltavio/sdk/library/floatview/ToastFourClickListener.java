/*
 * Click handler that shows a short toast with the text "4" in the activity passed to the
 * constructor; it reads no state from the owner.
 */
package com.meltavio.sdk.library.floatview;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

class ToastFourClickListener implements View.OnClickListener {
    final FloatViewHandler owner;

    ToastFourClickListener(FloatViewHandler owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    private final Activity activity;

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "4", Toast.LENGTH_SHORT).show();
    }
}
