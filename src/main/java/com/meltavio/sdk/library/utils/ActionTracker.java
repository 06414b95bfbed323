/*
 * Records SDK step numbers. Each track call logs the number and passes "action N" to FileLogger,
 * with 0 as its second argument. The lazily built singleton keeps no state of its own.
 */
package com.meltavio.sdk.library.utils;

/**
 * 行为打点：记录 SDK 走到的步骤（0 = 发起 ingame）
 */
public class ActionTracker {
    private static volatile ActionTracker instance = null;

    private ActionTracker() {
    }

    public static ActionTracker getInstance() {
        if (instance == null) {
            synchronized (ActionTracker.class) {
                // The second null check runs under the class lock, so two racing callers still
                // build only one instance; volatile makes the finished object visible to other
                // threads.
                if (instance == null) {
                    instance = new ActionTracker();
                }
            }
        }
        return instance;
    }

    public void track(int action) {
        LogUtil.log("ActionTracker", "track:" + action);
        FileLogger.getInstance().logWithAction("action " + action, 0);
    }
}
