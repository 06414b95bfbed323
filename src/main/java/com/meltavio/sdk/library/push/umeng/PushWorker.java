/*
 * Wraps the Umeng push SDK. init configures the Umeng common SDK with the app key, a channel name
 * looked up in MultiSdkConfig.channelMap by the app's channel id, the phone device type and the
 * push secret, then registers the device with PushAgent. onCreate reports app start to PushAgent
 * for an activity. Registration results are only logged, so nothing here keeps the device token.
 */
package com.meltavio.sdk.library.push.umeng;

import android.app.Activity;
import android.content.Context;

import com.meltavio.mutisdk.library.game.MultiSdkConfig;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 友盟推送实现
 */
public class PushWorker {
    private final static String TAG = "PushWorker";
    private static volatile PushWorker instance = null;
    private PushWorker() {}
    public static PushWorker getInstance() {
        if (instance == null) {
            synchronized (PushWorker.class) {
                if (instance == null) {
                    instance = new PushWorker();
                }
            }
        }
        return instance;
    }

    public void init(Context c) {
        UMConfigure.init(c, AppInfoUtil.getUmengAppKey(c), MultiSdkConfig.channelMap.get(AppInfoUtil.getChannelId(c)), UMConfigure.DEVICE_TYPE_PHONE, AppInfoUtil.getUmengPushSecret(c));
        // Registration comes after UMConfigure.init, so PushAgent runs against an already
        // configured common SDK.
        register(c);
    }
    
    public void onCreate(Activity activity) {
    	PushAgent.getInstance(activity).onAppStart();
    }

    public void register(Context c) {
        LogUtil.log(TAG,"友盟注册，register");
        PushAgent mPushAgent = PushAgent.getInstance(c);
        mPushAgent.register(new IUmengRegisterCallback() {
			
			@Override
			public void onSuccess(String deviceToken) {
		        LogUtil.log(TAG,"友盟注册成功，deviceToken=" + deviceToken);
			}
			
			@Override
			public void onFailure(String s, String s1) {
				LogUtil.log(TAG, "友盟注册失败，s=" + s + "---s1=" + s1);
		    }
		});
        
        // Caps the number of push notifications shown at once at 10.
        mPushAgent.setDisplayNotificationNumber(10);
    }
}
