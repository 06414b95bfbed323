/*
 * Shows a long error toast on the owning SharePopup's activity; SharePopup posts it with
 * runOnUiThread when image sharing throws.
 */
package com.meltavio.sdk.library.share;

import android.widget.Toast;

class ShareErrorToast implements Runnable {

    private final SharePopup owner;

    ShareErrorToast(SharePopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, "读取分享图片有误，请确认是否开启了读取SD的权限", Toast.LENGTH_LONG).show();
    }
}
