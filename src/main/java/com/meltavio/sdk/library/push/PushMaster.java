/*
 * Gates push setup on whether a Umeng app key is configured for the context. When the key is
 * non-empty, init hands off to the Umeng worker and then registers with the Xiaomi push channel,
 * and onCreate forwards the activity to the worker's app-start hook. Both entry points run the
 * same key check, so an app without the key does no push work at all.
 */
package com.meltavio.sdk.library.push;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meltavio.sdk.library.push.umeng.PushWorker;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * 推送管理器
 * @description 推送初始化，onCreate
 */
public class PushMaster {
	
    private final static String TAG = "PushMaster";

    private static volatile PushMaster instance = null;  
    
    private PushMaster() {}

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static PushMaster getInstance() { 
         if (instance == null) {  
            synchronized (PushMaster.class) { 
              if (instance == null) {  
            	  instance = new PushMaster();  
              }  
            }  
         }  
         return instance;  
    }  
      
    /**
     * 推送初始化
     */
    public void init(Context c) {

    	LogUtil.log(TAG, "推送进行初始化"+!TextUtils.isEmpty(AppInfoUtil.getUmengAppKey(c)));
        if(!TextUtils.isEmpty(AppInfoUtil.getUmengAppKey(c))) {
        	PushWorker.getInstance().init(c);
        	LogUtil.log(TAG, "推送进行初始化---小米");
        	MiPushRegistar.register(c, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        }
        
    }
    
    /**
     * 推送生命周期管理
     */
    public void onCreate(Activity activity) {
    	if(!TextUtils.isEmpty(AppInfoUtil.getUmengAppKey(activity))) {
    		PushWorker.getInstance().onCreate(activity);
    	}
    }
}
