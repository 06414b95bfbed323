/*
 * Handles the server reply to a request that sends a phone verification code, closing any showing
 * wait dialog first. A what of 1 carries the JSON reply in obj. State 1 is only logged, so success
 * leaves the screen as it is, while states 0 and 2 pass the server's msg to the failure callback.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class PhoneCodeSendHandler extends Handler
 {
 final LoginViewHandler loginViewHandler;
 
 	PhoneCodeSendHandler(LoginViewHandler handler1)
 	{
 		super();
		this.loginViewHandler = handler1;
 	}

     @Override
     public void handleMessage(Message msg)
     {
         super.handleMessage(msg);
         if (loginViewHandler.waitDialog != null && loginViewHandler.waitDialog.isShowing())
         {
        	 loginViewHandler.waitDialog.dismiss();
         }
         // A what of -1 reports the network error and matches no case in the switch below.
         if (msg.what == -1 && loginViewHandler.sdkResultCallBack != null)
         {
             LogUtil.print(loginViewHandler.TAG,"网络异常，请稍候再试");
             loginViewHandler.sdkResultCallBack.onFailture(0,"网络异常，请稍候再试");
         }
         
         switch(msg.what)
         {
         case 1:
         	try
         	{
         		JSONObject jsonObject = new JSONObject(msg.obj.toString());
         		// Unlike the login handlers, this one logs the whole reply.
         		LogUtil.print("request", jsonObject.toString());
         		int i = jsonObject.getInt("state");
         		String str = jsonObject.getString("msg");
         		// A state other than 0, 1 or 2 does nothing.
         		switch(i)
         		{
         		case 0:
         			LogUtil.print(loginViewHandler.TAG,str);
         			loginViewHandler.sdkResultCallBack.onFailture(0,str);
         			break;
         		case 1:
         			LogUtil.print(loginViewHandler.TAG,str);
         			break;
         			
         		case 2:
         			LogUtil.print(loginViewHandler.TAG,str);
         			loginViewHandler.sdkResultCallBack.onFailture(0,str);
         			break;
         		}
         	}
         	catch(Exception exception)
         	{
         		// A null obj, a missing state or msg, or a parse error ends here with the
         		// code-sending error message.
         		exception.printStackTrace();
         		if (loginViewHandler.sdkResultCallBack != null)
         		{
         			LogUtil.print(loginViewHandler.TAG, "-----出现异常------");
         			loginViewHandler.sdkResultCallBack.onFailture(0, "发送验证码出现错误，请稍后重试");
         		}
         	}
             break;
         }
     }
 }
