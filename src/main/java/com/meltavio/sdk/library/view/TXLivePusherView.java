/*
 * Publishes the camera to a push URL and shows the local preview over the current activity.
 * startPublishRtmp inflates the pusher layout and builds a TXLivePusher with a watermark and a
 * pause image. It then starts pushing, starts the camera preview in the layout's TXCloudVideoView
 * and adds the layout to the window. onResume and onStop resume or pause the preview view, and
 * also the pusher once publishing has started; stopRtmpPublish stops the preview and the push.
 */
package com.meltavio.sdk.library.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 推流
 */
public class TXLivePusherView{

	private TXLivePusher txLivePusher;
	private Activity livePusherActivity;
	private TXCloudVideoView mLivePusherView;
	private boolean mVideoPublish;
	private int liveWay;//直播方式 --

	// 读取图片资源
	private Bitmap decodeResource(Resources resources, int id) {
		// openRawResource fills value with the resource's density; using that as the target
		// density stops BitmapFactory from scaling, so the bitmap keeps the source file's pixel
		// size.
		TypedValue value = new TypedValue();
		resources.openRawResource(id, value);
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inTargetDensity = value.density;
		return BitmapFactory.decodeResource(resources, id, opts);
	}

	/**
	 * 校验播放地址
	 * 
	 * @param playUrl
	 * @return
	 */
	public boolean checkPlayUrl(String playUrl) {
		if (TextUtils.isEmpty(playUrl)
				|| (!playUrl.startsWith("http://")
						&& !playUrl.startsWith("https://")
						&& !playUrl.startsWith("rtmp://") && !playUrl
							.startsWith("/"))) {
			return false;
		}
		return true;
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public boolean onBackPressed(Activity activity) {
		return false;
	}

	public void onDestroy(Activity activity) {

	}

	public void onNewIntent(Activity activity, Intent data) {
	}

	public void onPause(Activity activity) {

	}

	public void onRestart(Activity activity) {

	}

	public void onResume(Activity activity) {
		if (mLivePusherView != null) {
            mLivePusherView.onResume();
        }

        // mVideoPublish is set only after startPusher, so a resume before publishing touches only
        // the view.
        if (mVideoPublish && txLivePusher != null) {
            txLivePusher.resumePusher();
        }
	}

	public void onStart(Activity activity) {

	}

	public void onStop(Activity activity) {
		if (mLivePusherView != null) {
            mLivePusherView.onPause();
        }
        if (mVideoPublish && txLivePusher != null) {
            txLivePusher.pausePusher();
        }

	}

	// 开始推流
	public boolean startPublishRtmp(Activity activity, int way,
			String pusherUrl,final SdkResultCallBack callBack) {
		livePusherActivity = activity;
		liveWay = way;
		View pusherViewLayout = LayoutInflater.from(livePusherActivity)
				.inflate(
						AppInfoUtil.getResourceId(
								"hand_layout_txlivepusherview", "layout",
								livePusherActivity.getPackageName(),
								 livePusherActivity), null);
		// The config is filled in and set before startPusher, so the push starts with the
		// watermark and pause settings already applied.
		txLivePusher = new TXLivePusher(activity);
		txLivePusher.setVideoQuality(4, false, false);
		TXLivePushConfig txLivePushConfig = new TXLivePushConfig();
		Bitmap bmp = BitmapFactory.decodeResource(
				activity.getResources(),
				AppInfoUtil.getResourceId("watermark", "drawable",
						livePusherActivity.getPackageName(), livePusherActivity));
		// The watermark comes from a host drawable named "watermark" and is drawn at offset 10,10.
		// Unlike the pause image, it is decoded with the default density scaling.
		txLivePushConfig.setWatermark(bmp, 10, 10);
		txLivePushConfig.setPauseImg(300, 5);
		txLivePushConfig.setPauseImg(decodeResource(
				activity.getResources(), AppInfoUtil.getResourceId(
						"pause_publish", "drawable",
						livePusherActivity.getPackageName(), livePusherActivity)));
		txLivePushConfig.setPauseFlag(3);
		txLivePushConfig.enableNearestIP(true);
		txLivePushConfig.enablePureAudioPush(false);
		txLivePusher.setConfig(txLivePushConfig);
		txLivePusher.startPusher(pusherUrl);
		mVideoPublish = true;
		mLivePusherView = (TXCloudVideoView) pusherViewLayout
				.findViewById(AppInfoUtil.getResourceId("video_view", "id",
						livePusherActivity.getPackageName(), livePusherActivity));
		// The preview starts after the push, and both use the same pusher.
		txLivePusher.startCameraPreview(mLivePusherView);
		Window window = activity.getWindow();
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		pusherViewLayout.setClickable(true);
		// Added over the existing content at full size.
		window.addContentView(pusherViewLayout, mLayoutParams);
		return true;
	}
	
	/**
	 * 停止直播推流
	 */
	public void stopRtmpPublish() {
		// Needs startPublishRtmp to have run first, since it calls the pusher directly; the
		// listener is cleared after stopping.
		txLivePusher.stopCameraPreview(true);
		txLivePusher.stopPusher();
		txLivePusher.setPushListener(null);
	}
}
