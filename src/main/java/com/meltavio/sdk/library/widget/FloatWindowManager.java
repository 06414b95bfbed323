/*
 * Adds and removes the single float icon (MoveView) as an overlay window. showBbs creates the icon
 * only when none is shown, records the screen size that MoveView uses for docking, places the icon
 * and asks it to start half-hiding. removeBbsView and updateSize do nothing until showBbs has run.
 * The icon, its layout params and the window manager are static and shared by these calls.
 */
package com.meltavio.sdk.library.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.meltavio.sdk.library.utils.AppInfoUtil;

/**
 * 悬浮窗管理：在屏幕上添加、删除悬浮图标（MoveView）
 */
public class FloatWindowManager {

    /**
     * 悬浮图标，未显示时为 null
     */
    static MoveView lady;
    private static WindowManager.LayoutParams ladyParams;
    private static WindowManager windowManager;
    static int screenWidth;
    static int screenHeight;

    /**
     * 显示悬浮图标，位置按 sfw：1 左下，2 右下，3 右上，4 左上，5 左中
     */
    static void showBbs(Context context) {
        // A non-null icon means it is already on screen, so a second call adds no second window.
        if (lady != null) {
            return;
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // MoveView.updateViewPosition docks against these values, so they must be set before any
        // drag.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        lady = new MoveView(context);
        // Measuring first gives the icon's size, needed below to place it against the right or
        // bottom edge.
        lady.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        ladyParams = new WindowManager.LayoutParams();
        // Android 8.0 and later take only TYPE_APPLICATION_OVERLAY for app overlay windows;
        // earlier versions use TYPE_PHONE.
        ladyParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        ladyParams.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch-modal, so keys and touches outside the icon still reach the
        // game underneath.
        ladyParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        ladyParams.gravity = Gravity.LEFT | Gravity.TOP;
        ladyParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        ladyParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The left or right side comes from the dock position passed to MoveView; anything but 1,
        // including the unset -1, means left.
        boolean right = MoveView.getShowViewInitPositionAnimation() == 1;
        int mode = AppInfoUtil.getScreenMode(context);
        // For example, a 1080-pixel-wide screen and a 100-pixel icon give x = 980 on the right and
        // 0 on the left.
        ladyParams.x = right ? screenWidth - lady.getMeasuredWidth() : 0;
        // Modes 1 and 2 put the icon at the bottom (screenHeight minus its height), mode 5 at half
        // the height, and any other mode at the top.
        ladyParams.y = (mode == 1 || mode == 2) ? screenHeight - lady.getMeasuredHeight() : (mode == 5 ? screenHeight / 2 : 0);
        lady.setParams(ladyParams);
        windowManager.addView(lady, ladyParams);
        // 贴边后半隐藏：0 向右，1 向左
        lady.handler.sendEmptyMessage(right ? 0 : 1);
    }

    /**
     * 删除悬浮图标
     */
    static void removeBbsView(Context context) {
        if (lady != null) {
            // windowManager is always set when lady is non-null, because showBbs sets both.
            windowManager.removeView(lady);
            lady = null;
        }
    }

    /**
     * 打开用户中心时隐藏图标（open 为 true），点击图标所在处后重新显示
     */
    static void updateSize(boolean open) {
        if (lady == null) {
            return;
        }
        // INVISIBLE hides the icon but keeps its size, so the window stays where it was.
        lady.move.setVisibility(open ? View.INVISIBLE : View.VISIBLE);
        windowManager.updateViewLayout(lady, ladyParams);
    }
}
