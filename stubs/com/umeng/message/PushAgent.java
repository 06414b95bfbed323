// Stand-in for the push service's agent (com.umeng.message.PushAgent; not served here). No push
// server is reached: register succeeds with a device token made here once UMConfigure.init has been
// given an app key, and fails without one.
package com.umeng.message;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private String deviceToken;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        if (TextUtils.isEmpty(UMConfigure.getAppKey())) {
            callback.onFailure("-1", "UMConfigure.init has no app key");
            return;
        }
        if (deviceToken == null) {
            // Random per process; the real agent's token comes from its server.
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(deviceToken);
    }

    /** No notifications are shown here. */
    public void setDisplayNotificationNumber(int number) {
    }

    public void onAppStart() {
    }
}
