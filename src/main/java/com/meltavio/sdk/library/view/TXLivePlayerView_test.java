/*
 * Plays a live stream into a TextureView, with a new instance made by each caller. initData
 * inflates a layout, creates a TXLivePlayer, gives it a Surface built from the texture once the
 * texture is ready, starts playback and adds the layout to the activity window. Each play event
 * shows a toast. For event code 2009, the video width and height from the event bundle go to
 * adjustView, which scales the TextureView to fit the video. onPause and onResume pause or resume
 * the player for a fixed set of URL types, and onDestroy stops playback and drops the player and
 * view.
 */
package com.meltavio.sdk.library.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import java.lang.ref.WeakReference;

/**
 * 直播
 */
public class TXLivePlayerView_test implements ITXLivePlayListener{

	TXLivePlayer  mLivePlayer;
	private TXLivePlayConfig txLivePlayConfig;
	private TextureView mTextureView;
	private int mPlayUrlType;
	private boolean mVideoPlaying;
	
	private PhoneStateListener mPhoneListener = null;
	private int liveWay;//直播方式 --
	private int[] livePlayerUrlType = {0,1,5,3};//直播url类型
	private int[] livePlayerRendermodes = {0,1};
	private int[] livePlayerRenderRotations = {0,270};
	
	
	static final String TAG = TXLivePlayerView_test.class.getSimpleName();
	   Activity  livePlayerActivity;
	   public TXLivePlayerView_test() {
	}
	   
	/**
	 * 停止播放
	 */
	private void stopPlayRtmp(){
		if (mLivePlayer != null) {
			mLivePlayer.stopRecord();
			mLivePlayer.setPlayListener(null);
			mLivePlayer.stopPlay(true); 
		}
	}
     

	/**
	 * 校验播放地址
	 * @param playUrl
	 * @return
	 */
	public boolean checkPlayUrl(String playUrl) {
		if (TextUtils.isEmpty(playUrl) || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("rtmp://") && !playUrl.startsWith("/"))) {
			return false;
		}
		return true;
	}
	
	public boolean initData(Activity activity, int way, String playUrl,SdkResultCallBack callBack) {
		livePlayerActivity = activity;
		liveWay = way;
		View playerViewLayout = LayoutInflater.from(livePlayerActivity).inflate(AppInfoUtil.getResourceId("hand_share_select2_test", "layout", livePlayerActivity.getPackageName(), livePlayerActivity), null);
		mTextureView = (TextureView) playerViewLayout.findViewById(AppInfoUtil.getResourceId("video_view", "id", livePlayerActivity.getPackageName(), livePlayerActivity));
		mLivePlayer = new TXLivePlayer(activity);
		mLivePlayer.enableHardwareDecode(true); //开启硬件解码
		// A Surface can only be built once the texture exists, so it is created in
		// onSurfaceTextureAvailable and handed to the player there; the texture size is shown as a
		// toast and logged.
		mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
			@Override
			public void onSurfaceTextureUpdated(SurfaceTexture surface) {
			 
			}
			@Override
			public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
				 
			}
			// Returning false keeps the SurfaceTexture alive after the view's texture is
			// destroyed, which leaves its release to the caller.
			@Override
			public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
				return false;
			}
			@Override
			public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
				Toast.makeText(livePlayerActivity, width+"======"+height, Toast.LENGTH_LONG).show();
				LogUtil.log(TAG,width+"======"+height);
				mSurface = new Surface(surface);
				 mLivePlayer.setSurface(mSurface);
			}
		});
		mLivePlayer.setPlayListener(this);
		
		txLivePlayConfig = new TXLivePlayConfig(); //播放配置
		
		mLivePlayer.startPlay("rtmp://liveplay.example/live/TEST_STREAM_ID", 5);
		mVideoPlaying = true;
		Window window = activity.getWindow();
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		mTextureView.setClickable(true);
		// Passes the current mSurface; the texture listener sets this field when the texture
		// becomes available and passes it to the player again at that point.
		mLivePlayer.setSurface(mSurface);
		window.addContentView(playerViewLayout, mLayoutParams);
		return true;
	}
	
	 
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		 
	}
	
	

	public boolean onBackPressed(Activity activity) {
		return false;
	}
	Surface mSurface ;
	/**
	 * Stops playback and clears the player, view and config; the activity reference and mSurface
	 * are kept.
	 */
	public void onDestroy(Activity activity) {
		if (mLivePlayer != null) {
			mLivePlayer.stopPlay(true); 
			mLivePlayer = null;
		}
		if (mTextureView != null) { 
			mTextureView = null;
		}
		txLivePlayConfig = null;
	}

	public void onNetStatus(Bundle player) {
	}

	@Override
	public void onPlayEvent(int event, Bundle param) { 
		// Every event code is shown as a toast before the size check.
		Toast.makeText(livePlayerActivity, event+"", Toast.LENGTH_LONG).show();
		if (event == 2009) {
			    int width = param.getInt("EVT_PARAM1", 0);
			    int height = param.getInt("EVT_PARAM2", 0);
			    Toast.makeText(livePlayerActivity, width+"===onPlayEvent==="+height, Toast.LENGTH_LONG).show();
			    // Rotation 0 and aspectRatio 1 select the fit-inside branch of adjustView.
			    adjustView(width, height, 0, 1);
		}
	}
	
	
    /**
     * 调整播放view
     * @param videoWidth  视频宽度
     * @param videoHight  视频高度
     * @param videoRotation 视频旋转角度
     * @param aspectRatio 全屏或者适应比例
     */
    private void adjustView(int videoWidth, int videoHight, int videoRotation, int aspectRatio) {
        // Returns early on a zero dimension, which would otherwise be a divisor below.
        if (videoHight == 0 || videoWidth == 0) {
            return;
        }
      
        int widthCurrent = mTextureView.getWidth();
        int heightCurrent = mTextureView.getHeight();
        // For 90 or 270 degrees the three XOR steps swap width and height in place, so the fit is
        // computed against the rotated view.
        if (videoRotation == 90 || videoRotation == 270) {
            widthCurrent = widthCurrent ^ heightCurrent;
            heightCurrent = widthCurrent ^ heightCurrent;
            widthCurrent = widthCurrent ^ heightCurrent;
        }
        // The factor that makes the video exactly as wide as the view.
        float heightScale = widthCurrent / (float)videoWidth;
        
        int heightSuitable;
        int widthSuitable;
        
        // aspectRatio 1 fits the whole video inside the view, and any other value fills the view.
        // Example: with a 1080x1920 view and a 1280x720 video, the scale is 0.84375 and the scaled
        // height of 607.5 is under 1920, so the fit is 1080x607.
        if (aspectRatio == 1) {
            if (heightCurrent > videoHight * heightScale) {
            	heightSuitable = (int) (videoHight * heightScale);
            	widthSuitable = widthCurrent;
            } else {
            	heightSuitable = heightCurrent;
            	// Here the height fills the view and the width follows the video's ratio, using
            	// integer division.
            	widthSuitable = videoWidth * heightCurrent / videoHight;
            }
        } else {            
            if (heightCurrent > videoHight * heightScale) {
            	heightSuitable = heightCurrent;
            	widthSuitable = videoWidth * heightCurrent / videoHight;
            } else {
            	heightSuitable = (int) (videoHight * heightScale);
            	widthSuitable = widthCurrent;
            }
        }
        
        // The scales are relative to the view's own size, so the example's 1080x607 in a 1080x1920
        // view gives x 1.0 and y about 0.316; setScaleX and setScaleY stretch around the view's
        // pivot.
        float xscale = widthSuitable / (float) (mTextureView.getWidth());
        float yscale = heightSuitable / (float) (mTextureView.getHeight());
        mTextureView.setRotation(videoRotation);
        mTextureView.setScaleX(xscale);
        mTextureView.setScaleY(yscale);
    }
    
	public void onNewIntent(Activity activity, Intent data) {
	}

	public void onPause(Activity activity) {
		// Pauses only for types 2, 3, 4 and 6; any other value of mPlayUrlType leaves playback
		// running.
		if (mPlayUrlType == 2 || mPlayUrlType == 3 || mPlayUrlType == 4 || mPlayUrlType == 6) {
			if (mLivePlayer != null) {
				mLivePlayer.pause();
			}
		}
	}

	public void onRestart(Activity activity) {
	}

	public void onResume(Activity activity) {

		// Resuming needs initData to have started playback, and it uses the same type check as
		// onPause.
		if (mVideoPlaying) {
			if (mPlayUrlType == 2 || mPlayUrlType == 3 || mPlayUrlType == 4 || mPlayUrlType == 6) {
				if (mLivePlayer != null) {
					mLivePlayer.resume();
				}
			} 
		}
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	
	/**
	 * Mutes the player for ringing or active calls and unmutes it on idle. The player is held
	 * weakly, so once it is collected every call change does nothing.
	 */
	static class TXPhoneStateListener extends PhoneStateListener {
		WeakReference<TXLivePlayer> mPlayer;

		public TXPhoneStateListener(TXLivePlayer player) {
			super();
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
