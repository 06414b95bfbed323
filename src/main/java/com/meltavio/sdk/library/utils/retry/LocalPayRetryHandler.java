/*
 * Handles the result of one LocalPayRetryThread request on the main looper by setting the thread's
 * finished flag, which decides whether the retry loop sends again.
 */
package com.meltavio.sdk.library.utils.retry;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class LocalPayRetryHandler extends Handler {
	
	final LocalPayRetryThread owner;

	LocalPayRetryHandler(LocalPayRetryThread thread, Looper loop) {
		//need to specify the looper if being run from a thread that hasn't called Looper.prepare()
		super(loop);
		owner=thread;
	}

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
		if(msg.what == -1){
			LogUtil.log(owner.TAG,"单机支付查询结果失败1");
			owner.finished=false;
		}
		else if(msg.what == 1){
			// finished is set before the body is parsed, so any reply with what == 1 stops
			// retrying, even if the JSON has no state or fails to parse. State 1 or 0 only selects
			// a log line.
			owner.finished=true;
			try {
				JSONObject obj = new JSONObject(msg.obj.toString());
				LogUtil.log(owner.TAG,"dispatchMessage: " + msg.obj.toString());
				int flagOrderGet = obj.getInt("state");
				if(flagOrderGet == 1){
					LogUtil.log(owner.TAG,"单机支付查询结果失败2");

				} else if(flagOrderGet == 0) {
					LogUtil.log(owner.TAG,"单机支付查询结果失败3");

				}
			} catch (Exception e) {
				LogUtil.log(owner.TAG,"单机支付查询结果失败4"+e.getMessage());

			}

		}
		else{
			owner.finished=false;
			LogUtil.log(owner.TAG,"单机支付查询结果失败5");
		}
	}
}
