package com.meltavio.sdk.library.widget;

import android.content.Context;

/**
 * The SDK's wait dialog: a progress dialog that starts at the given progress and is not closed
 * by a touch outside it. A theme of 0 is the default one.
 */
public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context, int progress, boolean cancelable) {
        // Theme 0 means the platform's default dialog theme.
        this(context, progress, cancelable, 0);
    }

    public ProgressDialog(Context context, int progress, boolean cancelable, int theme) {
        super(context, theme);
        setProgress(progress);
        setCancelable(cancelable);
        // A touch outside never closes it, whatever cancelable says. Cancelable governs only Back.
        setCanceledOnTouchOutside(false);
    }
}
