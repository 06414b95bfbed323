/*
 * Handler that slides MoveView.move half its width sideways while fading it to half opacity, then
 * records which side it went to. A what of 0 slides right, saves float position 1 and sets
 * isShowViewInitPosition to 1. A what of 1 slides left, saves 2 and sets 0. MoveViewTouchListener
 * sends these messages when a drag ends.
 */
package com.meltavio.sdk.library.widget;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import java.util.Timer;

class MoveViewAnimationHandler extends Handler {

    final MoveView view;
    Timer timer = new Timer();

    MoveViewAnimationHandler(MoveView view) {
        this.view = view;
    }

    /**
     * 接收并处理主线程传来的消息
     */
    @Override
    public void handleMessage(Message msg) {
        LogUtil.debug("ContentValues", "handleMessage: =====" + msg);
        // Clears any running slide so a new one does not stack on it.
        view.move.clearAnimation();
        if (view.move != null && msg.what == 0) {
            AnimationSet scaleUp = new AnimationSet(true);
            // Fill-after keeps the moved, faded state once the two seconds end, instead of
            // snapping back.
            scaleUp.setFillAfter(true);
            scaleUp.setDuration(2000);
            // Deltas are relative to the view's laid-out position. With left 0 and width 100, the
            // view moves from 0 to 50 pixels right.
            TranslateAnimation ta = new TranslateAnimation(
                    view.move.getLeft(), view.move.getLeft() + view.move.getWidth() / 2, 0f, 0f);

            //透明度从1.0降到0.5
            AlphaAnimation aa = new AlphaAnimation(1.0f, 0.5f);
            scaleUp.addAnimation(ta);
            scaleUp.addAnimation(aa);

            view.move.startAnimation(scaleUp);
            AppInfoUtil.saveFloatPosition(view.context, 1);
            // MoveViewFocusChangeListener reads this static flag to replay the same slide
            // direction later.
            MoveView.isShowViewInitPosition = 1;

        } else if (view.move != null && msg.what == 1) {
            AnimationSet scaleUp = new AnimationSet(true);
            scaleUp.setFillAfter(true);
            scaleUp.setDuration(2000);
            TranslateAnimation ta = new TranslateAnimation(
                    view.move.getLeft(), view.move.getLeft() - view.move.getWidth() / 2, 0f, 0f);

            //透明度从1.0降到0.5
            AlphaAnimation aa = new AlphaAnimation(1.0f, 0.5f);
            scaleUp.addAnimation(ta);
            scaleUp.addAnimation(aa);

            view.move.startAnimation(scaleUp);
            AppInfoUtil.saveFloatPosition(view.context, 2);
            // A flag of 0 makes the focus listener replay a leftward slide.
            MoveView.isShowViewInitPosition = 0;
        }
        super.handleMessage(msg);
    }
}
