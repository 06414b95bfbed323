/*
 * Reads the log-switch reply on the main thread and stores the result in its LogServerUploader's
 * logSwitch, which LogUploadThread polls.
 */
package com.meltavio.sdk.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;

import org.json.JSONObject;

class LogSwitchHandler extends Handler {
    final LogServerUploader owner;

    LogSwitchHandler(LogServerUploader owner, Looper mainLooper) {
        super(mainLooper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            if (msg.obj != null) {
                MultiLogUtil.i("LogServerUtil", "222:" + msg.obj.toString());
                // Only what 1 with a non-null body is read; any other message leaves the switch as
                // it was, so it can stay -1.
                switch (msg.what) {
                    case 1:

                        JSONObject object = new JSONObject(msg.obj.toString());
                        // Code 0 with no data object sets the switch to 0. With data, optInt gives
                        // the logSwitch value, or 0 when that key is missing or not a number. Any
                        // other code leaves the switch unchanged, and a body that is not JSON
                        // throws into the catch.
                        if (object.optInt("code") == 0) {
                            JSONObject data = object.optJSONObject("data");
                            if (data == null) {
                                owner.logSwitch = 0;
                            } else {
                                owner.logSwitch = data.optInt("logSwitch");
                                MultiLogUtil.i("LogServerUtil", owner.logSwitch + "");
                            }


                        }

                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
