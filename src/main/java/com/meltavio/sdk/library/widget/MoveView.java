package com.meltavio.sdk.library.widget;

/**
 * 悬浮球：ingame 的 sfw 开关决定它初始显示在左边（0）还是右边（1）
 */
public class MoveView {
    private static int showViewInitPositionAnimation;

    public static void setShowViewInitPositionAnimation(int position) {
        showViewInitPositionAnimation = position;
    }
}
