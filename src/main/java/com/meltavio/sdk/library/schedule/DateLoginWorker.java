/*
 * Runs a blocking check loop on its calling thread, so it has to be started off the UI thread.
 * Each pass stores the current year, month and day in TimeDelayConfig, compares them with the
 * values from the previous pass and then sleeps. If the date moved on and a user id is stored, the
 * pass posts a LoginRunnable to the activity's UI thread to log in again. The method then calls
 * itself with the same arguments.
 */
package com.meltavio.sdk.library.schedule;

import android.app.Activity;
import android.text.TextUtils;

import com.meltavio.mutisdk.library.api.MultiSdkInterface;
import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;

import java.util.Calendar;

/***
 * 监听隔天，隔天则调用登录
 */
public class DateLoginWorker {

    private static volatile DateLoginWorker instance = null;
    /**
     * Result of the latest check, kept public and static.
     */
    public static boolean dayChanged = false;

    private DateLoginWorker(){}

    public static DateLoginWorker getInstance(){
        if(instance == null){
            synchronized (DateLoginWorker.class){
                if(instance == null){
                    instance = new DateLoginWorker();
                }
            }
        }
        return instance;
    }

    public void performLogin(MultiSdkInterface apiInstance,Activity activity,int flag,SdkResultCallBack cb){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // On the first pass all stored values are -1, so no change is detected and the current
        // date is only recorded.
        if (TimeDelayConfig.lastYear != -1 && TimeDelayConfig.lastMonth != -1 && TimeDelayConfig.lastDay != -1) {
            // Each field is compared on its own: with lastDay 14 and date 15 in the same month,
            // dayChanged becomes true.
            if(year>TimeDelayConfig.lastYear || month > TimeDelayConfig.lastMonth || date > TimeDelayConfig.lastDay) {
                dayChanged = true;
            }else{
                dayChanged = false;
            }
        }else{
            dayChanged = false;
        }

        TimeDelayConfig.lastYear = year;
        TimeDelayConfig.lastMonth = month;
        TimeDelayConfig.lastDay = date;

        try {
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // With no change detected during the first minute after midnight, the loop re-checks after
        // one more second. At other times it sleeps for (23 − hour) hours plus (59 − minute)
        // minutes: at 22:30 that is 1 h 29 min, so it wakes around 23:59, plus the initial 2 s.
        // When a change was detected, it does not sleep again.
        if(hour == 0 && minute <1 && !dayChanged){
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }else if(!dayChanged){
            try {
                Thread.sleep(TimeDelayConfig.hourDelays.get(hour));
                Thread.sleep(TimeDelayConfig.minuteDelays.get(minute));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The login result is delivered to LoginCallback, not to cb.
        if(dayChanged && !TextUtils.isEmpty(AppInfoUtil.getUserId(activity))){
            AppUtil_OuterAccess.writeLog2File("DateWorker   ***start***",2);
            AppUtil_OuterAccess.writeLog2File("DateWorker   触发隔天调用登录",0);
            activity.runOnUiThread(new LoginRunnable(this,apiInstance,activity,flag));
        }
        // Repeats the whole check with the same arguments.
        this.performLogin(apiInstance,activity,flag,cb);
    }
}
