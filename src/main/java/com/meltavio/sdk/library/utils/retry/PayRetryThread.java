/*
 * Runs the same retry loop as LocalPayRetryThread, paired with PayRetryHandler. It sends the
 * request, and while no handler has set finished, it counts a retry, sleeps the delay mapped to
 * that count and sends again until maxRetries is exceeded.
 */
package com.meltavio.sdk.library.utils.retry;

import android.os.Looper;

import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class PayRetryThread extends Thread {

    final String TAG=PayRetryThread.class.getSimpleName();

	//每次重连间隔的时间,单位是毫秒
	private static Map<Integer,Long> retryDelays = new HashMap<Integer,Long>();
	private String url;
	private RequestParams params;
	boolean finished;
	private int maxRetries;
	private int retryCount;
	
	static{
		retryDelays.put(1, Long.valueOf(5000));
		retryDelays.put(2, Long.valueOf(10000));
		retryDelays.put(3, Long.valueOf(30000));
		retryDelays.put(4, Long.valueOf(60000));
	}
	
	public PayRetryThread(String url, RequestParams params,int maxRetries) {
		this.url=url;
		this.params=params;
		this.maxRetries=maxRetries;
	}

	
	@Override
	public void run() {
		super.run();
		finished=false;
		while (finished==false) {
			AppInfoUtil.sendRequest(this.url,this.params, new PayRetryHandler(this, Looper.getMainLooper()));
			if(!finished){
				retryCount++;
				if(retryCount <= maxRetries){
					try {
						Thread.sleep(retryDelays.get(retryCount));
						LogUtil.log(TAG,"当前重试的次数和等待时间:"+retryCount+"-->"+retryDelays.get(retryCount));

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}else{
					finished=true;
				}
			}
		}
		LogUtil.log(TAG,"重连结束");


	}
	
}
