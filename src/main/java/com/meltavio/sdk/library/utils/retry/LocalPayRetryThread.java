/*
 * Sends a request on a background thread and repeats it after growing pauses until the handler
 * reports a reply or the retry limit is passed. Each attempt gets a new LocalPayRetryHandler on
 * the main looper, and that handler writes the package-private finished flag this loop reads.
 */
package com.meltavio.sdk.library.utils.retry;

import android.os.Handler;
import android.os.Looper;

import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class LocalPayRetryThread extends Thread {

    final String TAG=LocalPayRetryThread.class.getSimpleName();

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
	
	public LocalPayRetryThread(String url, RequestParams params,int maxRetries,Handler handler) {
		this.url=url;
		this.params=params;
		this.maxRetries=maxRetries;
	}

	
	@Override
	public void run() {
		super.run();
		finished=false;
		while (finished==false) {
			AppInfoUtil.sendRequest(this.url,this.params, new LocalPayRetryHandler(this, Looper.getMainLooper()));
			if(!finished){
				retryCount++;
				// For example, with maxRetries 2 up to three requests go out, with sleeps of 5000
				// and then 10000 ms between them. After the third failure finished ends the loop,
				// and maxRetries 0 allows a single request.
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
