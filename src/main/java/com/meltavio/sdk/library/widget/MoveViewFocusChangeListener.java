/*
 * Replays the last edge slide on MoveView.move whenever focus changes, whatever the value of
 * hasFocus. It reads the static MoveView.isShowViewInitPosition that MoveViewAnimationHandler
 * sets, so the direction matches the side chosen after the last drag, with the same two-second
 * fade to half opacity.
 */
package com.meltavio.sdk.library.widget;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

class MoveViewFocusChangeListener implements View.OnFocusChangeListener {

    final MoveView moveView;

    MoveViewFocusChangeListener(MoveView moveView) {
        this.moveView = moveView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The flag holds one value, so at most one of these two ifs runs. Any value other than 0
        // or 1 starts no animation.
        if (MoveView.isShowViewInitPosition == 0) {
            moveView.move.clearAnimation();
            AnimationSet scaleUp = new AnimationSet(true);
            scaleUp.setFillAfter(true);
            scaleUp.setDuration(2000);
            // Flag 0 slides left by half the width. For example, left 0 and width 80 gives deltas
            // 0 to -40.
            TranslateAnimation ta = new TranslateAnimation(
                    moveView.move.getLeft(), moveView.move.getLeft() - moveView.move.getWidth() / 2, 0f, 0f);

            //透明度从1.0降到0.5
            AlphaAnimation aa = new AlphaAnimation(1.0f, 0.5f);
            scaleUp.addAnimation(ta);
            scaleUp.addAnimation(aa);

            moveView.move.startAnimation(scaleUp);
        }
        if (MoveView.isShowViewInitPosition == 1) {
            moveView.move.clearAnimation();
            AnimationSet scaleUp = new AnimationSet(true);
            scaleUp.setFillAfter(true);
            scaleUp.setDuration(2000);
            // Flag 1 slides right by half the width.
            TranslateAnimation ta = new TranslateAnimation(
                    moveView.move.getLeft(), moveView.move.getLeft() + moveView.move.getWidth() / 2, 0f, 0f);

            //透明度从1.0降到0.5
            AlphaAnimation aa = new AlphaAnimation(1.0f, 0.5f);
            scaleUp.addAnimation(ta);
            scaleUp.addAnimation(aa);

            moveView.move.startAnimation(scaleUp);
        }

    }
}
