/*
 * Background task that waits for the activity's orientation to match the configured portrait
 * setting, first sleeping 100 ms and then polling once a second. When it finishes, it posts
 * owner.show(activity) to the UI thread. The sleeps block the calling thread, so this task belongs
 * off the main thread.
 */
package com.meltavio.sdk.library.floatview;

import android.app.Activity;
import android.content.res.Configuration;

import com.meltavio.sdk.library.utils.AppInfoUtil;

class OrientationWaitTask implements Runnable {
    final FloatViewHandler owner;

    OrientationWaitTask(FloatViewHandler owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    private final Activity activity;

    @Override
    public void run() {
        try {
            Thread.sleep(100);
            Configuration mConfiguration = activity.getResources()
                    .getConfiguration();
            // Wait while the current orientation does not yet match the configured one
            while ((AppInfoUtil.getIsDoPortrait(activity) != 1)
                    && mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT || (AppInfoUtil
                    .getIsDoPortrait(activity) == 1 && mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
                // Because && binds tighter than ||, the loop keeps going while a setting other
                // than 1 meets portrait orientation, or while a setting of 1 meets landscape.
                Thread.sleep(1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // show always runs on the UI thread, whether the wait finished or
        // failed.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                owner.show(activity);
            }
        });
    }
}
