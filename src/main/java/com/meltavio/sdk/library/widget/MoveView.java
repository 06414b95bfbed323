/*
 * The float icon. A WordImageView inside a LinearLayout carries the touch and click listeners, and
 * a handler runs the docking and half-hiding animations. The static dock positions are shared with
 * FloatWindowManager and the listeners. updateViewPosition moves the window from the touch
 * coordinates kept in fields, and it needs FloatWindowManager.showBbs to have called setParams and
 * recorded the screen size first.
 */
package com.meltavio.sdk.library.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltavio.sdk.library.utils.AppInfoUtil;

/**
 * 悬浮图标：拖动后贴边半隐藏，点击打开用户中心
 */
public class MoveView extends LinearLayout {

    /**
     * 当前停靠的一边：0 左，1 右（MoveViewAnimationHandler 写，MoveViewFocusChangeListener 读）
     */
    static int isShowViewInitPosition;
    /**
     * ingame 下发的初始停靠：0 左，1 右，未下发为 -1
     */
    private static int showViewInitPositionAnimation = -1;

    Context context;
    ImageView move;
    Animation rotaAnimation;
    Handler handler;
    /**
     * The touch coordinates below are what updateViewPosition turns into a window position:
     * offsets inside the view and points on the screen.
     */
    float xInView;
    float yInView;
    float xDownInScreen;
    float yDownInScreen;
    float xInScreen;
    float yInScreen;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;

    public MoveView(Context context) {
        super(context);
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // WordImageView draws its content description over the image, so the string set next is
        // both the accessibility text and the word shown on the icon.
        move = new WordImageView(context, null);
        move.setContentDescription(context.getString(
                AppInfoUtil.getResourceId("hand_float_open", "string", context.getPackageName(), context)));
        move.setImageResource(AppInfoUtil.getResourceId("hand_icon_move", "mipmap", context.getPackageName(), context));
        addView(move);
        rotaAnimation = AnimationUtils.loadAnimation(context,
                AppInfoUtil.getResourceId("hand_pj_loading_anim", "anim", context.getPackageName(), context));
        rotaAnimation.setInterpolator(new LinearInterpolator());
        // The handler runs on the thread that builds the view; FloatWindowManager posts the first
        // half-hide message to it.
        handler = new MoveViewAnimationHandler(this);
        move.setOnTouchListener(new MoveViewTouchListener(this));
        move.setOnClickListener(new MoveViewSetupClickListener(this));
        // The touch and click listeners are set on the inner image, and this listener is set on
        // the outer layout.
        setOnClickListener(new FloatWindowMoveClickListener());
        setOnFocusChangeListener(new MoveViewFocusChangeListener(this));
    }

    public static int getShowViewInitPositionAnimation() {
        return showViewInitPositionAnimation;
    }

    /**
     * Read by FloatWindowManager.showBbs, so it must be set before the icon is shown to change the
     * starting side.
     */
    public static void setShowViewInitPositionAnimation(int position) {
        showViewInitPositionAnimation = position;
    }

    void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }

    /**
     * 跟随手指移动；dock 为 true 时贴到较近的一边
     */
    void updateViewPosition(boolean dock) {
        // The window's top-left corner is the finger's screen point minus the point touched inside
        // the view; for example xInScreen 500 and xInView 20 give x = 480.
        params.x = (int) (xInScreen - xInView);
        params.y = (int) (yInScreen - yInView);
        if (dock) {
            // The view docks to the nearer side: on a 1080-pixel screen a finger at 400 (below
            // 540) gives x = 0, and one at 700 gives 1080 minus the view's width.
            params.x = xInScreen < FloatWindowManager.screenWidth / 2 ? 0 : FloatWindowManager.screenWidth - getWidth();
        }
        windowManager.updateViewLayout(this, params);
    }
}
