/*
 * Handles the server reply to a phone login on the thread this Handler was created on, and turns
 * it into either a stored session or a failure callback. The sender posts what -1 for a network
 * error, or what 1 with the JSON reply in obj. In both cases any showing wait dialog is closed
 * first. On state 1 it stores the user id and token and, for login type "1", records the account
 * in the history. It then passes a user-info Bundle to
 * LoginViewHandler.showChangeAccountPopWhenManualLogin. All shared state is read and written
 * directly on LoginViewHandler's fields.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

/**
 * The three strings are fixed at construction, so one instance answers for one attempt's login
 * type, phone number and password.
 */
class LoginResultHandler extends Handler
 {
 final LoginViewHandler loginViewHandler;
 private final String loginType;
 private final String phoneNum;
 private final String loginpass;
 	
 	/**
 	 * s is the login type, ss the phone number and sss the password, in the order they are
 	 * assigned.
 	 */
 	LoginResultHandler(LoginViewHandler handler1,String s,String ss,String sss)
 	{
 		super();
		loginViewHandler = handler1;
		loginType = s;
		phoneNum = ss;
		loginpass = sss;
 	}

     @Override
     public void handleMessage(Message msg)
     {
         super.handleMessage(msg);
         // The dialog is dismissed before any branching, so it closes for every what value,
         // including ones the switch ignores.
         if (loginViewHandler.waitDialog != null && loginViewHandler.waitDialog.isShowing())
         {
        	 loginViewHandler.waitDialog.dismiss();
         }
         // A what of -1 only reports the network error here, because the switch below has no case
         // for it.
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
         		loginViewHandler.isHomeFinish = false;
         		
         		// obj is converted with toString, so a null obj throws into the catch and reports
         		// the generic login failure.
         		JSONObject jsonObject = new JSONObject(msg.obj.toString());
         		
         		// 响应中含有token，只记录状态
         		LogUtil.print("request", "state=" + jsonObject.optInt("state"));
         		
         		int i = jsonObject.getInt("state");
         		// msg is read before the state switch, so a reply without msg fails as a whole,
         		// even when state is 1.
         		String str = jsonObject.getString("msg");
         		// States 0, 2 and 3 pass the server's msg to onFailture; any other state reports
         		// nothing.
         		switch(i)
         		{
         		
         		case 1:
         			JSONObject dataJson = jsonObject.getJSONObject("data");
         			
                     // All four data fields are read before anything is saved, so if one is
                     // missing nothing is stored and the catch reports failure.
                     String userid = dataJson.getString("userid");
                     String username = dataJson.getString("username");
                     String token = dataJson.getString("token");
                     String hasRegistered = dataJson.getString("hasRegistered");
                     
                     AppInfoUtil.saveUserId(loginViewHandler.loginViewActivity,userid);
                     AppInfoUtil.saveToken(loginViewHandler.loginViewActivity,token);
                     
                     if(loginType.equals("1"))//密码登录时保存账号和密码
                     {
                     	// The history key is the phone number plus "&0"; for example, phoneNum 123
                     	// gives "123&0".
                     	String accountF = phoneNum+"&0";
                         AppInfoUtil.saveAccount(loginViewHandler.loginViewActivity, accountF, loginpass);
                         
                         // Removing and then inserting at index 0 moves this account to the front
                         // without a duplicate: ["a&0", "123&0"] becomes ["123&0", "a&0"].
                         if(loginViewHandler.hisUsernameLists.contains(accountF))
                         {
                         	loginViewHandler.hisUsernameLists.remove(accountF);
                         }
                         loginViewHandler.hisUsernameLists.add(0,accountF);
                     }
                     
                     // hasRegistered only selects a log line; neither value changes the flow.
                     if(hasRegistered.equals("0"))
                     {
                     	LogUtil.print(loginViewHandler.TAG, "这个手机号码没有注册过");
                     }
                     else if(hasRegistered.equals("1"))
                     {
                     	LogUtil.print(loginViewHandler.TAG, "这个手机号码已经注册过");
                     }
                     
                     // The login type "F" is saved and the result delivered only when a callback
                     // is set; without one, the user id and token are still stored.
                     if (loginViewHandler.sdkResultCallBack != null)
                     {
                     	final Bundle userInfo = new Bundle();
                         userInfo.putString("userid", userid);
                         userInfo.putString("appid", AppInfoUtil.getAppId(loginViewHandler.loginViewActivity));
                         userInfo.putString("token", token);
                         userInfo.putString("username", username);
                         AppInfoUtil.saveLoginType(loginViewHandler.loginViewActivity,"F");
                         
                         // Success is not sent straight to the callback; the Bundle and callback
                         // go to this method together with the phone number, password and login
                         // type.
                         loginViewHandler.showChangeAccountPopWhenManualLogin(loginViewHandler.LOGINTYPE_PHONELOGINBYPSWORCODE,phoneNum,loginpass,loginType,userInfo,loginViewHandler.sdkResultCallBack);
                         
                     }
         			break;
         		case 0:
         			if (loginViewHandler.sdkResultCallBack != null)
         			{
         				LogUtil.print(loginViewHandler.TAG,str);
         				loginViewHandler.sdkResultCallBack.onFailture(0,str);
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
         		}
         	}
         	catch(Exception exception)
         	{
         		exception.printStackTrace();
         		if (loginViewHandler.sdkResultCallBack != null)
         		{
         			LogUtil.print(loginViewHandler.TAG, "-----出现异常------");
         			loginViewHandler.sdkResultCallBack.onFailture(0, "登录失败，请重试。");
         		}
         	}
             break;
         }
     }
 }
