/*
 * Drives dragging of MoveView.move. On down, it records touch points in view and screen
 * coordinates. On move, it updates the screen point and repositions the window. On up, it decides
 * between a tap, which opens SettingActivity, and a drag end, which finalises the position and
 * asks MoveView.handler for the edge slide.
 */
package com.meltavio.sdk.library.widget;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.dengluzhuce.activity.SettingActivity;
import com.meltavio.sdk.library.utils.AppInfoUtil;

class MoveViewTouchListener implements View.OnTouchListener {

    final MoveView moveView;
    private long downTime = 0L;
    private boolean touchEnabled = true;

    MoveViewTouchListener(MoveView moveView) {
        this.moveView = moveView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // 拖动变更坐标位置
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The offset inside the view and the down point on screen are stored on the shared
                // MoveView. The down point is kept apart so ACTION_UP can measure total travel.
                moveView.xInView = event.getX();
                moveView.yInView = event.getY();
                moveView.xDownInScreen = event.getRawX();
                moveView.yDownInScreen = event.getRawY();
                // Starting the current point at the down point means a tap with no ACTION_MOVE
                // measures zero travel.
                moveView.xInScreen = event.getRawX();
                moveView.yInScreen = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveView.move.setImageResource(AppInfoUtil.getResourceId("hand_icon_move", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
                // Each move event reloads the move icon and restarts rotaAnimation.
                moveView.move.startAnimation(moveView.rotaAnimation);
                moveView.xInScreen = event.getRawX();
                moveView.yInScreen = event.getRawY();
                moveView.updateViewPosition(false);
                break;
            case MotionEvent.ACTION_UP:
                // Travel under 10 pixels on both axes counts as a tap. For example, down at
                // (200,300) and up at (207,295) differ by 7 and 5, so settings open, while x
                // moving from 200 to 215 counts as a drag.
                if (Math.abs(Math.abs(moveView.xDownInScreen) - Math.abs(moveView.xInScreen)) < 10 && Math.abs(Math.abs(moveView.yDownInScreen) - Math.abs(moveView.yInScreen)) < 10) {
                    FloatWindowManager.updateSize(true);
                    AppInfoUtil.setSettingOpen(moveView.context, true);
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(moveView.context, SettingActivity.class));
                    // Required to start an activity from a context that may not be an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    moveView.context.startActivity(intent);
                } else {
                    moveView.updateViewPosition(true);

                    // Modes 1 to 5 all apply the same rule: a release left of screen centre sends
                    // what=1, otherwise what=0. For example, width 1080 and x 400 is below 540, so
                    // what=1 (slide left). Other modes send nothing.
                    if (AppInfoUtil.getScreenMode(moveView.context) == 3 || AppInfoUtil.getScreenMode(moveView.context) == 2) {
                        if (moveView.xInScreen < FloatWindowManager.screenWidth / 2) {
                            Message msg = new Message();
                            msg.what = 1;
                            moveView.handler.sendMessage(msg);

                        } else {
                            Message msg = new Message();
                            msg.what = 0;
                            moveView.handler.sendMessage(msg);
                        }

                    }
                    if (AppInfoUtil.getScreenMode(moveView.context) == 1 || AppInfoUtil.getScreenMode(moveView.context) == 4) {
                        if (moveView.xInScreen < FloatWindowManager.screenWidth / 2) {
                            Message msg = new Message();
                            msg.what = 1;
                            moveView.handler.sendMessage(msg);

                        } else {
                            Message msg = new Message();
                            msg.what = 0;
                            moveView.handler.sendMessage(msg);
                        }

                    }
                    // The screen mode is read again for each check rather than cached.
                    if (AppInfoUtil.getScreenMode(moveView.context) == 5) {
                        if (moveView.xInScreen < FloatWindowManager.screenWidth / 2) {
                            Message msg = new Message();
                            msg.what = 1;
                            moveView.handler.sendMessage(msg);

                        } else {
                            Message msg = new Message();
                            msg.what = 0;
                            moveView.handler.sendMessage(msg);
                        }

                    }
                }
                break;
            default:
                break;
        }
        // Returning true consumes every event, so the view receives the rest of the gesture and
        // its own click handling does not fire.
        return true;
    }
}
