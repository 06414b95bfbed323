/*
 * On a click, shrinks the float window through updateSize(false), attaches a fresh
 * MoveViewTouchListener so MoveView.move can be dragged, and swaps its image to the hand_icon_move
 * mipmap looked up in the SDK init activity's package.
 */
package com.meltavio.sdk.library.widget;

import android.view.View;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.utils.AppInfoUtil;

/**
 * 菜单单击时处理
 *
 */
class MoveViewSetupClickListener implements View.OnClickListener {

    final MoveView moveView;

    MoveViewSetupClickListener(MoveView moveView) {
        this.moveView = moveView;
    }

    @Override
    public void onClick(View v) {
        FloatWindowManager.updateSize(false);
        moveView.move.setOnTouchListener(new MoveViewTouchListener(moveView));
        moveView.move.setImageResource(AppInfoUtil.getResourceId("hand_icon_move", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
    }
}
