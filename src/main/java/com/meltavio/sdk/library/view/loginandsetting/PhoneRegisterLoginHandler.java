/*
 * Handles the server reply for a phone login that is handed on as LOGINTYPE_REGISTERANDLOGIN,
 * using the password given at construction. After any showing wait dialog is closed, a what of 1
 * is parsed as JSON. On state 1 it stores the user id and token, saves the account with this
 * password, and moves the account to the front of the login history. It then hands a user-info
 * Bundle to showChangeAccountPopWhenManualLogin. States 0, 2, 3, 4 and 5 send the server's msg to
 * the failure callback, and what -1 sends a network error.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class PhoneRegisterLoginHandler extends Handler
 {
 final LoginViewHandler loginViewHandler;
 /**
  * Only the password is kept here; the phone number is read from loginViewHandler.phoneNum when
  * the reply arrives, so it reflects that field at that moment.
  */
 private final String psw;
 
 	PhoneRegisterLoginHandler(LoginViewHandler handler1,String s)
 	{
 		super();
		this.loginViewHandler = handler1;
		psw = s;
 	}

     @Override
     public void handleMessage(Message msg)
     {
         super.handleMessage(msg);
         if (loginViewHandler.waitDialog != null && loginViewHandler.waitDialog.isShowing())
         {
        	 loginViewHandler.waitDialog.dismiss();
         }
         // A what of -1 only reports the network error; the switch below has no case for it.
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
         		// 响应中含有token，只记录状态
         		LogUtil.print("request", "state=" + jsonObject.optInt("state"));
         		// state and msg are both required; if either is missing, the catch below handles
         		// it, whatever the state would have been.
         		int i = jsonObject.getInt("state");
         		String str = jsonObject.getString("msg");
         		// A state outside 0 to 5 reports nothing.
         		switch(i)
         		{
         		case 0:
         			if (loginViewHandler.sdkResultCallBack != null)
         			{
         				LogUtil.print(loginViewHandler.TAG,str);
         				loginViewHandler.sdkResultCallBack.onFailture(0,str);
         			}
         			break;
         		case 1:
         			// isHomeFinish is cleared before the data fields are read, so it stays false
         			// even if reading them then fails.
         			loginViewHandler.isHomeFinish = false;
         			
         			JSONObject dataJson = jsonObject.getJSONObject("data");
         			
                     String userid = dataJson.getString("userid");
                     String username = dataJson.getString("username");
                     String token = dataJson.getString("token");
                     String hasRegistered = dataJson.getString("hasRegistered");
                     
                     AppInfoUtil.saveUserId(loginViewHandler.loginViewActivity,userid);
                     AppInfoUtil.saveToken(loginViewHandler.loginViewActivity,token);
                     
                     // On this path the account is saved with no login-type check; for phoneNum
                     // 123 the key is "123&0".
                     String accountF = loginViewHandler.phoneNum+"&0";
                     AppInfoUtil.saveAccount(loginViewHandler.loginViewActivity, accountF, psw);
                     
                     // Removing and then inserting at 0 keeps one copy at the front: ["b&0",
                     // "123&0"] becomes ["123&0", "b&0"], and ["123&0", "b&0"] stays the same.
                     if(loginViewHandler.hisUsernameLists.contains(accountF))
                     {
                     	loginViewHandler.hisUsernameLists.remove(accountF);
                     }
                     loginViewHandler.hisUsernameLists.add(0,accountF);
                     
                     // Only logged; the flow is the same for both values.
                     if(hasRegistered.equals("0"))
                     {
                     	LogUtil.print(loginViewHandler.TAG, "这个手机号码没有注册过");
                     }
                     else if(hasRegistered.equals("1"))
                     {
                     	LogUtil.print(loginViewHandler.TAG, "这个手机号码已经注册过");
                     }
                     
                     // The login type "F" is saved only when a callback exists, while the id,
                     // token and account are stored either way.
                     if (loginViewHandler.sdkResultCallBack != null)
                     {
                     	final Bundle userInfo = new Bundle();
                     	userInfo.putString("userid", userid);
                         userInfo.putString("appid", AppInfoUtil.getAppId(loginViewHandler.loginViewActivity));
                         userInfo.putString("token", token);
                     	userInfo.putString("username", username);
                     	AppInfoUtil.saveLoginType(loginViewHandler.loginViewActivity,"F");
                     	// Unlike the password login, the server's username fills the phone-number
                     	// slot, and the password and login-type slots get empty strings.
                     	loginViewHandler.showChangeAccountPopWhenManualLogin(loginViewHandler.LOGINTYPE_REGISTERANDLOGIN,username,"","",userInfo,loginViewHandler.sdkResultCallBack);
                     }
         			break;
         		case 2:
         			if (loginViewHandler.sdkResultCallBack != null)
         			{
         				LogUtil.print(loginViewHandler.TAG,str);
         				loginViewHandler.sdkResultCallBack.onFailture(0,str);
         			}
         			break;
         		case 3:
         			if (loginViewHandler.sdkResultCallBack != null)
         			{
         				LogUtil.print(loginViewHandler.TAG,str);
         				loginViewHandler.sdkResultCallBack.onFailture(0,str);
         			}
         			break;
         		case 4:
         			if (loginViewHandler.sdkResultCallBack != null)
         			{
         				LogUtil.print(loginViewHandler.TAG,str);
         				loginViewHandler.sdkResultCallBack.onFailture(0,str);
         			}
         			break;
         		case 5:
         			if (loginViewHandler.sdkResultCallBack != null)
         			{
         				LogUtil.print(loginViewHandler.TAG,str);
         				loginViewHandler.sdkResultCallBack.onFailture(0,str);
         			}
         			break;
         		}
         	}
         	catch(Exception exception)
         	{
         		// Any exception in the try reports the register-or-login failure message, but only
         		// when a callback is set.
         		exception.printStackTrace();
         		if (loginViewHandler.sdkResultCallBack != null)
         		{
         			LogUtil.print(loginViewHandler.TAG, "-----出现异常------");
         			loginViewHandler.sdkResultCallBack.onFailture(0, "注册或登录失败，请重试。");
         		}
         	}
             break;
         }
     }
 }
