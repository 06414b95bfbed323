/*
 * Handles the server reply to a check on a phone number and switches the login screen's pages to
 * match. On state 0 it hides page 4 and shows page 5 with the number. It then requests a code
 * through doAcquirePhoneCode with type "0" and starts a PhoneRegisterTimeCount if none is set. On
 * state 1 it hides page 4 and shows page 6 in its password part, with the number written into both
 * parts. States 2 and 3 report the server's msg, and what -1 reports a network error.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.meltavio.sdk.library.utils.LogUtil;

import org.json.JSONObject;

class PhoneNumCheckHandler extends Handler
 {
 final LoginViewHandler loginViewHandler;
 /**
  * The checked number; it is shown on the next page and, for state 0, used for the code request.
  */
 private final String phoneNum;
 
 	PhoneNumCheckHandler(LoginViewHandler handler1,String s)
 	{
 		super();
		this.loginViewHandler = handler1;
		phoneNum = s;
 	}

     @Override
     public void handleMessage(Message msg)
     {
         super.handleMessage(msg);
         if (loginViewHandler.waitDialog != null && loginViewHandler.waitDialog.isShowing())
         {
        	 loginViewHandler.waitDialog.dismiss();
         }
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
         		LogUtil.print("request", jsonObject.toString());
         		int i = jsonObject.getInt("state");
         		// msg is read before the switch, so a reply without it goes to the catch even when
         		// state is 0 or 1.
         		String str = jsonObject.getString("msg");
         		switch(i)
         		{
         		case 0:
         			loginViewHandler.id_loginselect_login_page_5.setVisibility(View.VISIBLE);
         			loginViewHandler.id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
         			loginViewHandler.id_loginselect_page5_tv_phonenum.setText("即将验证手机号码:"+phoneNum);
         			
         			loginViewHandler.doAcquirePhoneCode(phoneNum, "0");
         			
         			// The countdown is only created while the field is null, so another state-0
         			// reply while one is set does not start a second one.
         			if(loginViewHandler.phoneRegisterTimeCount == null)
         			{
         				loginViewHandler.phoneRegisterTimeCount = loginViewHandler.new PhoneRegisterTimeCount(60000,1000);
         				loginViewHandler.phoneRegisterTimeCount.start();
         			}
         			break;
         		case 1:
         			loginViewHandler.id_loginselect_login_page_4.setVisibility(View.INVISIBLE);
         			loginViewHandler.id_loginselect_login_page_6.setVisibility(View.VISIBLE);
         			
         			loginViewHandler.id_loginselect_page6_ll_phonecodelogin_part_phonenumshow.setText("即将登录手机号码："+phoneNum);
         			loginViewHandler.id_loginselect_page6_ll_pswlogin_part_phonenumshow.setText("即将登录手机号码："+phoneNum);
         			
         			// Of page 6's two parts, the code-login part is hidden and the password part
         			// is shown.
         			loginViewHandler.id_loginselect_page6_ll_phonecodelogin_part.setVisibility(View.INVISIBLE);
         			loginViewHandler.id_loginselect_page6_ll_pswlogin_part.setVisibility(View.VISIBLE);
         			
         			break;
         		case 2:
         			LogUtil.print(loginViewHandler.TAG,str);
         			loginViewHandler.sdkResultCallBack.onFailture(0,str);
         			break;
         		case 3:
         			LogUtil.print(loginViewHandler.TAG,str);
         			loginViewHandler.sdkResultCallBack.onFailture(0,str);
         			break;
         		}
         	}
         	catch(Exception exception)
         	{
         		// Any exception in the try, including one from a null obj or from the page
         		// updates, reports the generic login failure message.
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
