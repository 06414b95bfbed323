/*
 * Waits 200 ms on whatever thread runs it, then opens SettingActivity from the given
 * PayWebActivity. An interrupt during the wait skips the launch.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.content.Intent;

class SettingStartRunnable implements Runnable {
	
	/**
	 * PayWebActivity的实例
	 */
	final PayWebActivity activity;
	
	/**
	 * 构造函数
	 * @param ThisActivity
	 */
	SettingStartRunnable(PayWebActivity ThisActivity) { 
		this.activity = ThisActivity;
		}
	
	public void run() {
		try {
			Thread.currentThread().sleep(200);
			activity.startActivity(new Intent(activity,SettingActivity.class));    
		} catch (InterruptedException e) {
			e.printStackTrace();
		} 
	}
}
