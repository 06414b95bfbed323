// Stand-in for the push service's Xiaomi channel registration (not served here). There is no
// Xiaomi push service here; registration does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
