/*
 * Receives the role upload result on the looper it is built with. It logs success when msg.what is
 * 1 and failure for any other value.
 */
package com.meltavio.sdk.library.role;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meltavio.sdk.library.utils.LogUtil;

class RoleInfoHandler extends Handler {
	
	final RoleInfoWorker worker;
	
	RoleInfoHandler(RoleInfoWorker worker, Looper looper) {
		super(looper);
		this.worker = worker;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if(msg.what == 1) {
			LogUtil.log("RoleInfoWorker", "角色上报成功");
		} else {
			LogUtil.log("RoleInfoWorker", "角色上报失败");
		}
	}
}
