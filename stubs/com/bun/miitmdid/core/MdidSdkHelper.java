// Stand-in for the OAID library's entry (com.bun.miitmdid.core.MdidSdkHelper; not served here).
// The host has no device-identifier service, so it reports "not supported" to the listener.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return 0;
    }
}
