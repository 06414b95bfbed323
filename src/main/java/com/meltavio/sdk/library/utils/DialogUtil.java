/*
 * Shows and hides one wait dialog at a time, kept in a static field that each show call replaces.
 */
package com.meltavio.sdk.library.utils;

import android.app.Activity;

import com.meltavio.sdk.library.view.WaitProgressDialog;

/**
 * 加载等待框的显示/隐藏
 */
public class DialogUtil {

    private static WaitProgressDialog waitProgressDialog;

    /**
     * 显示等待框，已显示的先关闭
     */
    public static void showWaitProgressDialog(Activity activity) {
        // Closing first means a second show never leaves an earlier dialog open and unreferenced.
        closeWaitProgressDialog();
        waitProgressDialog = new WaitProgressDialog(activity, 0);
        waitProgressDialog.show();
    }

    public static void closeWaitProgressDialog() {
        if (waitProgressDialog != null) {
            waitProgressDialog.dismiss();
            // Clearing the field makes a repeated close do nothing.
            waitProgressDialog = null;
        }
    }
}
