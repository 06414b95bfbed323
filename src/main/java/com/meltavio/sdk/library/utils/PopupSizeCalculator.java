/*
 * Singleton that sizes a popup from the activity's display metrics and returns [width, height] in
 * pixels. The width is 90% or 60% of the screen width, and the height is the full reported height.
 * Each call also stores the result in popupWidth and popupHeight, which all callers share without
 * locking.
 */
package com.meltavio.sdk.library.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

public class PopupSizeCalculator {
    private static final String TAG = PopupSizeCalculator.class
            .getSimpleName();
    private int popupHeight, popupWidth;
    private volatile static PopupSizeCalculator instance = null;

    private PopupSizeCalculator() {
    }

    public static PopupSizeCalculator getInstance() {
        if (instance == null) {
            synchronized (PopupSizeCalculator.class) {
                if (instance == null) {
                    instance = new PopupSizeCalculator();
                }
            }
        }
        return instance;
    }

    private List<Integer> computeLargeSize(Activity activity,
                                           List<Integer> list) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        LogUtil.log("屏幕尺寸", "onCreate: " + screenHeight + "--" + screenWidth);
        // The cast truncates toward zero: on a 1080x1920 display this gives (int)(1080*0.9)=972
        // wide and 1920 high.
        popupWidth = (int) (screenWidth * 0.9);
        // heightPixels from getMetrics on the default display may leave out system decor areas, so
        // this is the reported display height.
        popupHeight = screenHeight * 1;
        list.add(popupWidth);
        list.add(popupHeight);
        return list;
    }

    private List<Integer> computeSmallSize(Activity activity,
                                           List<Integer> list) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        LogUtil.log("屏幕尺寸", "onCreate: " + screenHeight + "--" + screenWidth);
        // Same as the large size but at 60% width, so a 1080-pixel-wide screen gives 648.
        popupWidth = (int) (screenWidth * 0.6);
        popupHeight = screenHeight * 1;
        list.add(popupWidth);
        list.add(popupHeight);
        return list;
    }

    public List<Integer> getPopupSize(Activity activity,
                                      boolean isComputeLargePop) {
        // A new list per call means each caller gets its own; it always holds exactly two entries,
        // width first.
        List<Integer> list = new ArrayList<Integer>();
        list.clear();
        if (isComputeLargePop) {
            return computeLargeSize(activity, list);
        } else {
            return computeSmallSize(activity, list);
        }
    }
}
