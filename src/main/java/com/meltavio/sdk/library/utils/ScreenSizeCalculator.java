/*
 * Computes a panel size from the pixel size of the activity's default display, returned as a list
 * of width then height. A shared singleton keeps the last result in width and height, and
 * getFullSize makes a new list on each call. Whatever the threshold ladder in computeFullSize
 * picks is replaced before returning, so the result is the full screen width and half the screen
 * height.
 */
package com.meltavio.sdk.library.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

public class ScreenSizeCalculator {
    private static final String TAG = ScreenSizeCalculator.class.getSimpleName();
    private static volatile ScreenSizeCalculator instance = null;
    private int width;
    private int height;

    private ScreenSizeCalculator() {
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance
     * exists, while the synchronized block stops two threads from each creating one.
     */
    public static ScreenSizeCalculator getInstance() {
        if (instance == null) {
            synchronized (ScreenSizeCalculator.class) {
                if (instance == null) {
                    instance = new ScreenSizeCalculator();
                }
            }
        }
        return instance;
    }

    /**
     * The ladder tests height and width minimums from largest to smallest, and every branch sets
     * width to 90% and height to 35% of the screen. For example, 1080 by 1920 gives 972 and 672,
     * but these values are overwritten below before use.
     */
    private List<Integer> computeFullSize(final Activity context, final List<Integer> size) {
        final DisplayMetrics dm = new DisplayMetrics();
        // 取得窗口属性
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 窗口的宽度
        int screenWidth = dm.widthPixels;

        // 窗口高度
        int screenHeight = dm.heightPixels;
        LogUtil.log("屏幕尺寸", "onCreate: " + screenHeight + "--" + screenWidth);
        if (screenHeight >= 2400 && screenWidth >= 1440) {
            LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
            width = (int) (screenWidth * 0.9);
            height = (int) (screenHeight * 0.35);
        } else if (screenHeight >= 1920 && screenWidth >= 1080) {
            LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
            width = (int) (screenWidth * 0.9);
            height = (int) (screenHeight * 0.35);
        } else if (screenHeight >= 1770 && screenWidth >= 1080) {
            width = (int) (screenWidth * 0.9);
            height = (int) (screenHeight * 0.35);
        } else if (screenHeight >= 1670 && screenWidth >= 1080) {
            LogUtil.log(TAG, "onCreate: " + "================");
            width = (int) (screenWidth * 0.9);
            height = (int) (screenHeight * 0.35);
        } else if (screenHeight >= 1600 && screenWidth >= 1080) {
            width = (int) (screenWidth * 0.9);
            height = (int) (screenHeight * 0.35);
        } else if (screenHeight >= 1200 && screenWidth >= 720) {
            LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
            width = (int) (screenWidth * 0.9);
            height = (int) (screenHeight * 0.35);
        } else if (screenHeight >= 1100 && screenWidth >= 720) {
            width = (int) (screenWidth * 0.9);
            height = (int) (screenHeight * 0.35);
        } else if (screenHeight >= 1000 && screenWidth >= 720) {
            width = (int) (screenWidth * 0.9);
            height = (int) (screenHeight * 0.35);
        } else if (screenHeight >= 900 && screenWidth >= 700) {
            LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
            width = (int) (screenWidth * 0.9);
            height = (int) (screenHeight * 0.35);
        } else if (screenHeight >= 900 && screenWidth >= 500) {
            width = (int) (screenWidth * 0.9);
            height = (int) (screenHeight * 0.35);

        } else if (screenHeight >= 790 && screenWidth >= 470) {
            width = (int) (screenWidth * 0.9);
            height = (int) (screenHeight * 0.35);
        } else if (screenHeight >= 140 && screenWidth >= 160) {
            LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
            width = (int) (screenWidth * 0.9);
            height = (int) (screenHeight * 0.35);
        } else {
            LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
            width = (int) (screenWidth * 0.9);
            height = (int) (screenHeight * 0.35);

        }
        // The final size is the full screen width and half the height, truncated by the cast. For
        // example, 1080 by 1920 gives 1080 and 960, and a 1920 by 1081 landscape screen gives 1920
        // and 540.
        width=1*screenWidth;
        height=(int) (screenHeight * 0.5);
        // Appended in width-then-height order to the empty list that getFullSize passes in.
        size.add(width);
        size.add(height);
        return size;
    }

    /**
     * With isChange false the display is never read and an empty list comes back, so callers must
     * check its size before reading index 0 or 1.
     */
    public List<Integer> getFullSize(final Activity context, boolean isChange) {
        List<Integer> a = new ArrayList<>();
        a.clear();
        if (isChange) {
            return computeFullSize(context, a);
        } else {
            return a;
        }
    }
}
