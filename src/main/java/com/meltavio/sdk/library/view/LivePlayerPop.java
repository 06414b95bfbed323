/*
 * A full-screen popup whose start button pushes the camera to a fixed RTMP address through
 * TXLivePusher and previews it in the layout's video view. At most one pusher is held at a time.
 * stopPush() ends preview and pushing and clears the field, and dismiss() calls it so closing the
 * popup ends the stream. A static helper turns a Bitmap into PNG bytes.
 */
package com.meltavio.sdk.library.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.ByteArrayOutputStream;

public class LivePlayerPop extends PopupWindow {
    private String TAG = "SharePop";

    private LivePlayerPop sharePop;
    View view;
    private Context mContext;
    private SdkResultCallBack sdkResultCallBack;
    /**
     * The current pusher, or null when nothing is being pushed.
     */
    private TXLivePusher txLivePusher;

    @SuppressLint("NewApi")
    public LivePlayerPop(final Activity mContext, SdkResultCallBack sdkResultCallback) {
        this.mContext = mContext;
        this.sdkResultCallBack = sdkResultCallback;

        // 获取LayoutInflater
        view = LayoutInflater.from(this.mContext).inflate(
                AppInfoUtil.getResId("hand_share_select2", "layout", this.mContext.getPackageName(), this.mContext), null);

        // Each click makes a new TXLivePusher; the earlier one is stopped first.
        view.findViewById(AppInfoUtil.getResId("startPush", "id", mContext.getPackageName(), mContext)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "直播", Toast.LENGTH_LONG).show();

                stopPush();
                txLivePusher = new TXLivePusher(mContext);
                TXLivePushConfig txLivePushConfig = new TXLivePushConfig();
                txLivePusher.startPusher("rtmp://203.0.113.10/livestream/STREAM_KEY_PLACEHOLDER");
                TXCloudVideoView txCloudVideoView = (TXCloudVideoView) view.findViewById(AppInfoUtil.getResId("video_view", "id", mContext.getPackageName(), mContext));
                // The preview is drawn into the view named video_view in this popup's layout.
                txLivePusher.startCameraPreview(txCloudVideoView);
            }
        });

        // 设置背景图片
        setBackgroundDrawable(new BitmapDrawable());

        // 设置弹出窗体外部可点击
        this.setOutsideTouchable(true);

        this.setContentView(view);

        // With MATCH_PARENT for both height and width, the popup fills its parent window.
        this.setHeight(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);

        // 设置点击窗口外边窗口消失
        this.setFocusable(true);

        this.setAnimationStyle(AppInfoUtil.getResId("hand_share_pop_anim", "style", this.mContext.getPackageName(), this.mContext));
    }

    /**
     * Does nothing when no pusher exists, so dismiss() also works before any click. Preview is
     * stopped before pushing.
     */
    private void stopPush() {
        if (txLivePusher != null) {
            txLivePusher.stopCameraPreview(true);
            txLivePusher.stopPusher();
            txLivePusher = null;
        }
    }

    /**
     * Stops the stream before the window closes, so no pusher keeps running after the popup is
     * gone.
     */
    @Override
    public void dismiss() {
        stopPush();
        super.dismiss();
    }

    /**
     * Compresses to PNG, which ignores the quality value of 100 because PNG is lossless. When
     * needRecycle is true the bitmap is recycled after compressing, so the caller must not use it
     * afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        // The bytes are already copied by toByteArray, and closing a ByteArrayOutputStream has no
        // effect.
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the view named id_sdk_share_main_view from the popup's layout, or null if the layout
     * has no such view.
     */
    public View getMainID() {
        return this.view.findViewById(AppInfoUtil.getResId("id_sdk_share_main_view", "id",
                mContext.getPackageName(), mContext));
    }

    public void setSharePop(LivePlayerPop sharePop) {
        this.sharePop = sharePop;
    }
}
