/*
 * Shows a live stream from a playback URL over the current activity, through one shared instance
 * obtained with getInstance. initData checks the URL, inflates the player layout and binds a
 * TXLivePlayer to its TXCloudVideoView. It then registers a call-state listener that mutes audio
 * during phone calls, starts playback and adds the layout to the activity window. The host
 * forwards its lifecycle: onResume and onStop resume or pause playback, and onBackPressed removes
 * the layout and tears everything down through onDestroy. onNetStatus keeps the latest video size,
 * which the next initData uses to offset the view.
 */
package com.meltavio.sdk.library.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.LogUtil;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;

/**
 * 直播
 */
public class TXLivePlayerView implements ITXLivePlayListener{
	/**
	 * Video width and height from the latest onNetStatus. Because the instance is shared they
	 * survive across sessions, and pusherViewHeight drives the top margin in initData.
	 */
	int pusherViewWidth;
	int pusherViewHeight;
	private TXLivePlayer mLivePlayer;
	private TXLivePlayConfig txLivePlayConfig;
	private TXCloudVideoView mPlayerView;
	private View livePlayerLayoutView;
	private int mCurrentPlayUrlType;
	private Window window;// 获取当前页面window
	private boolean mVideoPlaying;
	private int liveWay;// 直播方式 --
	/**
	 * initData picks index 2, so playback always starts with type 5.
	 */
	private int[] livePlayerUrlType = { 0, 1, 5, 3 };// 直播url类型
	private int[] livePlayerRendermodes = { 0, 1 };
	private int[] livePlayerRenderRotations = { 0, 270 };
	/**
	 * It is volatile so that a thread reading a non-null instance in getInstance's unlocked check
	 * sees a fully built object.
	 */
	private static volatile TXLivePlayerView instance = null;

	private static final String TAG = TXLivePlayerView.class.getSimpleName();
	Activity livePlayerActivity;

	private TXLivePlayerView() {
	}

	/**
	 * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
	 * second check inside the lock stops two racing first callers from each creating one.
	 */
	public static TXLivePlayerView getInstance() {
		if (instance == null) {
			synchronized (TXLivePlayerView.class) {
				if (instance == null) {
					instance = new TXLivePlayerView();
				}
			}
		}
		return instance;
	}

	/**
	 * 直播截图
	 */
	private void livePlayerSnapshot() {
		// Captures the current frame and, when a bitmap arrives, lays it over the whole activity
		// as a full-screen ImageView added straight to the window manager; a null bitmap is
		// ignored.
		mLivePlayer.snapshot(new TXLivePlayer.ITXSnapshotListener() {
			@SuppressLint("NewApi")
			@Override
			public void onSnapshot(Bitmap bmp) {
				if (bmp != null) {
					ImageView imageView = new ImageView(livePlayerActivity);
					imageView.setBackground(new BitmapDrawable(bmp));
					WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
					mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
					mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
					livePlayerActivity.getWindowManager().addView(imageView,
							mParams);
				}
			}
		});
	}

	/**
	 * 停止播放
	 */
	private void stopPlayRtmp() {
		// Stops any recording and detaches this listener so no further callbacks arrive, then
		// stops playback; it does nothing before initData has created a player.
		if (mLivePlayer != null) {
			mLivePlayer.stopRecord();
			mLivePlayer.setPlayListener(null);
			mLivePlayer.stopPlay(true);
		}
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

	/**
	 * 直播--播放
	 * @param activity
	 * @param way
	 * @param playUrl
	 * @param callBack
	 * @return
	 */
	public boolean initData(Activity activity, int way, String playUrl,final SdkResultCallBack callBack) {
		// A rejected URL returns false before any field, view or player is touched.
		if (!checkPlayUrl(playUrl)) {
			return false;
		}
		livePlayerActivity = activity;
		liveWay = way;
		// The layout and the view id are looked up by name in the host package, so the host app
		// must ship a layout and a "video_view" id with these names.
		livePlayerLayoutView = LayoutInflater.from(livePlayerActivity)
				.inflate(
						AppInfoUtil.getResourceId("hand_layout_txliveplayerview", "layout",
								livePlayerActivity.getPackageName(),livePlayerActivity), null);
		mPlayerView = (TXCloudVideoView) livePlayerLayoutView.findViewById(AppInfoUtil.getResourceId("video_view", "id",
				livePlayerActivity.getPackageName(),livePlayerActivity));
		mLivePlayer = new TXLivePlayer(activity);
		mLivePlayer.setPlayerView(mPlayerView);
		mLivePlayer.setPlayListener(this);
		mLivePlayer.enableHardwareDecode(true);
		// If registering the call-state listener fails, the error is logged to file and playback
		// still starts.
		try {
			TXPhoneStateListener phoneListener = new TXPhoneStateListener(this,
					mLivePlayer);
			TelephonyManager tm = (TelephonyManager) livePlayerActivity
					.getApplicationContext().getSystemService(
							Context.TELEPHONY_SERVICE);
			tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		} catch (Exception e) {
			AppUtil_OuterAccess.writeLog2File("TXLivePlayerView  initData==" + e.getMessage(),0);
			e.printStackTrace();
		}
		txLivePlayConfig = new TXLivePlayConfig(); // 播放配置
		setCacheStrategy(txLivePlayConfig, CACHE_STRATEGY_AUTO);
		mCurrentPlayUrlType = livePlayerUrlType[2];
		mLivePlayer.startPlay(playUrl, mCurrentPlayUrlType);
		mVideoPlaying = true;
		window = activity.getWindow();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mPlayerView.getLayoutParams();
		// Before any onNetStatus the stored height is 0, so the margin is 0. Otherwise the view is
		// pulled up by the gap between the video and screen heights: a video of 1280 on a screen
		// of 1920 gives a margin of -640.
		layoutParams.topMargin = pusherViewHeight > 0 ? -Math.abs((pusherViewHeight-DeviceInfo.getScreenHeight(livePlayerActivity))) : 0;
		// The view width is set from the screen height, not from its width.
		layoutParams.width = DeviceInfo.getScreenHeight(livePlayerActivity);
		mPlayerView.setLayoutParams(layoutParams);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		mPlayerView.setClickable(true);
		// Adds the layout on top of the existing content instead of replacing it; onBackPressed
		// relies on its parent being a FrameLayout when it removes it.
		window.addContentView(livePlayerLayoutView, mLayoutParams);
		return true;
	}

	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
	}

	/**
	 * Must run after initData and before onDestroy, since it reads the layout's parent. It returns
	 * false so the caller still handles the back press itself.
	 */
	public boolean onBackPressed(Activity activity) {
		((FrameLayout) livePlayerLayoutView.getParent()).removeView(livePlayerLayoutView);
		onDestroy(activity);
		return false;
	}

	/**
	 * Clears every reference to the activity, window and views, so the shared instance holds none
	 * of them after teardown; pusherViewWidth, pusherViewHeight and mVideoPlaying are kept.
	 */
	public void onDestroy(Activity activity) {
		if (mLivePlayer != null) {
			mLivePlayer.setPlayListener(null);
			mLivePlayer.stopPlay(true);
			mLivePlayer = null;
		}
		if (mPlayerView != null) {
			mPlayerView.onDestroy();
			mPlayerView = null;
		}
		txLivePlayConfig = null;
		livePlayerLayoutView = null;
		window = null;
		livePlayerActivity = null;
	}

	@Override
	public void onNetStatus(Bundle player) {
		// Runs on every status update. The log line shows the video size, how far the video height
		// exceeds the screen height (0 if it does not), and the screen height.
		pusherViewWidth = player.getInt("VIDEO_WIDTH");
		pusherViewHeight = player.getInt("VIDEO_HEIGHT");
	    LogUtil.log(TAG, pusherViewWidth+"===视频分辨率==="+pusherViewHeight+"======="+ (pusherViewHeight>DeviceInfo.getScreenHeight(livePlayerActivity)?(pusherViewHeight-DeviceInfo.getScreenHeight(livePlayerActivity)):0)+"====="+DeviceInfo.getScreenHeight(livePlayerActivity));
	}

	@Override
	public void onPlayEvent(int event, Bundle param) {
	}
	private final int CACHE_STRATEGY_FAST = 1; // 极速
	private final int CACHE_STRATEGY_SMOOTH = 2; // 流畅
	private final int CACHE_STRATEGY_AUTO = 3; // 自动
	/**
	 * 设置自动调整策略
	 * 
	 * @param config
	 * @param strategy
	 */
	public void setCacheStrategy(TXLivePlayConfig config, int strategy) {

		// Any strategy other than these three constants leaves the config unchanged.
		if (strategy == CACHE_STRATEGY_FAST) { // 极速

			config.setAutoAdjustCacheTime(true);
			// Equal minimum and maximum fix the cache time at 1.
			config.setMinAutoAdjustCacheTime(1);
			config.setMaxAutoAdjustCacheTime(1);

		} else if (strategy == CACHE_STRATEGY_SMOOTH) { // 流畅

			config.setAutoAdjustCacheTime(false);
			config.setCacheTime(5);

		} else if (strategy == CACHE_STRATEGY_AUTO) { // 自动
			// The auto strategy lets the cache time move between 1 and 5.
			config.setAutoAdjustCacheTime(true);
			config.setMinAutoAdjustCacheTime(1);
			config.setMaxAutoAdjustCacheTime(5);

		}
	}

	public void onNewIntent(Activity activity, Intent data) {
	}

	public void onPause(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onResume(Activity activity) {

		// Nothing resumes unless initData has started playback. With type 5 from initData, the
		// view's onResume branch runs rather than player.resume.
		if (mVideoPlaying) {
			if (mCurrentPlayUrlType == 2 || mCurrentPlayUrlType == 3 || mCurrentPlayUrlType == 4 || mCurrentPlayUrlType == 6) {
				if (mLivePlayer != null) {
					mLivePlayer.resume();
				}
			} else if(mPlayerView != null){
				mPlayerView.onResume();
			}
		}
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
		// Mirrors onResume: types 2, 3, 4 and 6 pause the player, and any other type pauses only
		// the view.
		if (mCurrentPlayUrlType == 2 || mCurrentPlayUrlType == 3 || mCurrentPlayUrlType == 4 || mCurrentPlayUrlType == 6) {
			if (mLivePlayer != null) {
				mLivePlayer.pause();
			}
		} else if(mPlayerView != null){
			mPlayerView.onPause();
		}
	}

	/**
	 * Mutes the player while the phone rings or a call is active, and unmutes it once calls go
	 * idle.
	 */
	static class TXPhoneStateListener extends PhoneStateListener {
		/**
		 * The player is held weakly, so once nothing else references it, call changes are ignored.
		 */
		WeakReference<TXLivePlayer> mPlayer;
		final TXLivePlayerView playerView;

		public TXPhoneStateListener(TXLivePlayerView playerView, TXLivePlayer player) {
			super();
			this.playerView = playerView;
			mPlayer = new WeakReference<TXLivePlayer>(player);
		}

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			TXLivePlayer player = mPlayer.get();
			switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:
				if (player != null)
					player.setMute(true);
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				if (player != null)
					player.setMute(true);
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				if (player != null)
					player.setMute(false);
				break;
			}
		}
	};
}
