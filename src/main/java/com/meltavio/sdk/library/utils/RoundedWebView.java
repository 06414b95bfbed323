/*
 * A WebView that clips its drawing to a rounded rectangle built from the radii and from the size
 * cached in onMeasure.
 */
package com.meltavio.sdk.library.utils;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;
import android.webkit.WebView;

public class RoundedWebView extends  WebView{

    private  int scrollX;
    private  int scrollY;



    private  int viewWidth;
    private  int viewHeight;

    /**
     * Eight values, an x and a y radius for each corner, in the order Path.addRoundRect expects:
     * top-left, top-right, bottom-right, bottom-left.
     */
    private float[] radii = new float[8];





    @Override
    public void onDraw(Canvas canvas) {
        Log.e("webdebug","onDraw");
        // The canvas is in content coordinates, so the clip's top and bottom follow scrollY to
        // keep the corners on the visible area.
        scrollX = getScrollX();
        scrollY = getScrollY();

        // 创建新的绘制路径
        Path path = new Path();

         // 绘制圆角矩形路径
        path.addRoundRect(new RectF(0,scrollY, viewWidth + scrollX, viewHeight+scrollY), radii, Path.Direction.CW);

        // 剪切画布
        canvas.clipPath(path);
        // 调用父类的绘制方法
        super.onDraw(canvas);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    protected RoundedWebView() {
        super(null);
    }
}
