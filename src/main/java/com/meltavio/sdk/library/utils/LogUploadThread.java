/*
 * Posts queued log entries to the log server, one blocking take at a time, for as long as its
 * owner's switch is not 0.
 */
package com.meltavio.sdk.library.utils;

import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.config2.ServerUrls;
import com.meltavio.sdk.library.asynchttp.RequestParams;

class LogUploadThread extends Thread {
    final LogServerUploader owner;

    LogUploadThread(LogServerUploader owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        super.run();
        for (; ; ) {
            // While the switch is -1 the loop spins without sleeping until LogSwitchHandler sets
            // it.
            if (owner.logSwitch != -1) {
                if (owner.logSwitch == 0) {
                    // A 0 ends run for good, and the thread cannot be started again.
                    break;
                }
                MultiLogUtil.i("LogServerUtil", owner.logSwitch + ":thread");
                try {
                    String url = ServerUrls.getBaseUrl() + "/sdk-log/api/gameLogNew";
                    // take blocks until an entry arrives, so a switch to 0 while waiting is seen
                    // only after the next entry is posted; a null handler means the reply is not
                    // read.
                    RequestParams params = owner.logQueue.take();
                    AppUtil_OuterAccess.doAppHttpClientPost(url, params, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
