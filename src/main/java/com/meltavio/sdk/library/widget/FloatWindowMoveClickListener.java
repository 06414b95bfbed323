/*
 * Forwards a click to FloatWindowManager.lady.move, making that view visible first and then
 * running its own click handling.
 */
package com.meltavio.sdk.library.widget;

import android.view.View;

/**
 * 处理点击效果
 *
 */
class FloatWindowMoveClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        FloatWindowManager.lady.move.setVisibility(View.VISIBLE);
        FloatWindowManager.lady.move.performClick();
    }
}
