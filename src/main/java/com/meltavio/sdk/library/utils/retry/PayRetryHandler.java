/*
 * Handles one PayRetryThread request result on the main looper by setting the thread's finished
 * flag, and shows toasts on the activity that SdkInit returns.
 */
package com.meltavio.sdk.library.utils.retry;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class PayRetryHandler extends Handler {
	
	final PayRetryThread busyThread;


	PayRetryHandler(PayRetryThread thread, Looper loop) {
		//need to specify the looper if being run from a thread that hasn't called Looper.prepare()
		super(loop);
		busyThread=thread;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// This toast appears for every message before the result code is checked. Both failure
		// branches add a second "fail" toast.
		Toast.makeText(SdkInit.getSdkInitActivtiy(),"HttpRepeatUtil",Toast.LENGTH_LONG).show();

		if(msg.what == -1){
			LogUtil.log(busyThread.TAG,"交互支付失败");
			busyThread.finished=false;
			Toast.makeText(SdkInit.getSdkInitActivtiy(),"fail",Toast.LENGTH_LONG).show();
		}
		else if(msg.what == 1){
			// Any what == 1 reply ends retrying. State 1 versus 0 only picks the log line, and a
			// parse failure is logged without clearing finished.
			busyThread.finished=true;
			try {
				JSONObject obj = new JSONObject(msg.obj.toString());
				LogUtil.log(busyThread.TAG,"dispatchMessage: " + msg.obj.toString());
				int flagOrderGet = obj.getInt("state");
				if(flagOrderGet == 1){
					LogUtil.log(busyThread.TAG,"交互支付成功");


				}else if(flagOrderGet == 0){
					LogUtil.log(busyThread.TAG,"交互支付失败");


				}
			} catch (Exception e) {
				LogUtil.log(busyThread.TAG,"交互支付失败");


			}
		}
		else{
			busyThread.finished=false;
			LogUtil.log(busyThread.TAG,"交互支付失败");
			Toast.makeText(SdkInit.getSdkInitActivtiy(),"fail",Toast.LENGTH_LONG).show();
		}
	}
}
