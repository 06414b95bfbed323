/*
 * Service behind the float icon. onCreate starts a check thread that, through serviceHandler, can
 * start the keep-alive service. onStartCommand starts one timer task every 500 ms;
 * FloatWindowStateTask uses isHome, isMyself and the main-thread handler to show or remove the
 * icon. onDestroy stops the timer and removes the icon. KeepFloatWindowService starts this service
 * again when it is not running.
 */
package com.meltavio.sdk.library.widget;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;

import java.util.List;
import java.util.Timer;

/**
 * 悬浮窗服务：定时检测悬浮窗状态（FloatWindowStateTask），并守护 KeepFloatWindowService
 */
public class FloatWindowService extends Service {

    /**
     * FloatWindowStateTask 通过它在主线程显示/删除悬浮窗
     */
    Handler handler = new Handler();
    /**
     * FloatWindowServiceCheckThread 通过它开启守护浮窗
     */
    Handler serviceHandler;
    private Timer timer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // serviceHandler is created before the check thread starts, so the thread never sees it
        // null.
        serviceHandler = new FloatWindowServiceHandler(this);
        new FloatWindowServiceCheckThread(this).start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 开启定时器，每隔0.5秒检测悬浮窗状态
        if (timer == null) {
            timer = new Timer();
            // The first check runs at once, then every 500 ms on the timer's own thread.
            timer.scheduleAtFixedRate(new FloatWindowStateTask(this), 0, 500);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // A cancelled Timer cannot be reused, so the field is cleared and the next start
            // builds a new one.
            timer.cancel();
            timer = null;
        }
        // Removes the icon window when the service is destroyed.
        FloatWindowManager.removeBbsView(getApplicationContext());
    }

    /**
     * 开启守护浮窗
     */
    void startKeepFloatWindowService() {
        new FloatWindowServiceKeepAliveCallback(this).startService();
    }

    /**
     * 当前界面是否是桌面
     */
    boolean isHome() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Only the topmost task is asked for; an empty list or one with no top activity counts as
        // not home.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return false;
        }
        String top = tasks.get(0).topActivity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Every activity that answers the HOME intent counts, so any installed launcher matches.
        List<ResolveInfo> homes = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : homes) {
            if (top.equals(info.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 本应用是否在前台
     */
    boolean isMyself() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly after the package is checked; other processes of the
            // app are skipped.
            if (getPackageName().equals(process.processName)) {
                // Only IMPORTANCE_FOREGROUND counts; a visible but not foreground state gives
                // false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
