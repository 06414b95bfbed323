/*
 * Bridges a Unity game to a publisher SDK reached through SdkHandler's singleton. Public methods
 * called from Unity start login, account change, ID-card entry, payment, role upload and exit.
 * Each SDK result comes back through an anonymous SdkResultCallBack, which sends a named event to
 * the Unity object SDKMgr. onCreate registers initialization and the two account listeners before
 * any of these calls. Each lifecycle override calls the superclass first and then forwards the
 * same event to the SDK. Results travel either as "1"/"0" strings or as JSON text built with
 * org.json.
 */
package com.jalmerex.lhty;

import android.content.Intent;
import android.os.Bundle;

import com.meltavio.mutisdk.library.game.SdkHandler;
import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityProjectActivity extends UnityPlayerActivity
{
	/**
	 * Passed to gameInit each time this activity is created.
	 */
	private static final String APP_ID = "YOUR_APP_ID";
	private static final String APP_KEY = "YOUR_APP_KEY";
    private static final boolean CAN_SHOW_CONTACT = false; //是否显示客服
	/**
	 * Name of the Unity GameObject that receives every sendMsg2Unity call; the event name becomes
	 * the method invoked on it.
	 */
	private static final String U3DReceiver = "SDKMgr";
	
	
	/**
	 * Set only by initAd and read only by destroyAd during exit.
	 */
	private boolean mAdInited = false;
	
	@Override 
    protected void onCreate(Bundle savedInstanceState) 
    {             
        super.onCreate(savedInstanceState);
		
		// Registers SDK init and the account listeners once per activity creation, after
		// super.onCreate has run.
		initHMSDK();
    }

    private void initHMSDK()
    {
        //初始化
        SdkHandler.getInstance().gameInit(this, APP_ID, APP_KEY, new SdkResultCallBack()
        {
            @Override
            public void onSuccess(Bundle bundle) {
                //初始化成功
            }

            @Override
            public void onFailture(int code, String msg) {
            	//初始化失败
            }
        });
        // Returning to the login screen and switching account both report under the same Unity
        // event, "1" on success and "0" on failure, so Unity handles them as one.
        SdkHandler.getInstance().setBackToGameLoginListener(this, new SdkResultCallBack() {
			@Override
			public void onSuccess(Bundle bundle) {
				sendMsg2Unity("HMSDK_LHTY2Unity_SwitchAccountCallback", "1");
			}

			@Override
			public void onFailture(int errorCode, String msg) {
				sendMsg2Unity("HMSDK_LHTY2Unity_SwitchAccountCallback", "0");
			}
		});
        SdkHandler.getInstance().setSwitchAccountListener(this, new SdkResultCallBack() {
			
			@Override
			public void onSuccess(Bundle bundle) {
				sendMsg2Unity("HMSDK_LHTY2Unity_SwitchAccountCallback", "1");
			}
			
			@Override
			public void onFailture(int errorCode, String msg) {
				sendMsg2Unity("HMSDK_LHTY2Unity_SwitchAccountCallback", "0");
				
			}
		});
    }
    
    // 登录
    public void login(int pageStyle)
    {
    	// Both callbacks send the same four keys so Unity parses one shape; on failure the strings
    	// are empty, as in {"token":"","userid":"","username":"","success":false}.
    	SdkHandler.getInstance().gameLogin(UnityProjectActivity.this, pageStyle, new SdkResultCallBack() {

			@Override
			public void onSuccess(Bundle bundle) {
				JSONObject jobj = new JSONObject();
				try {
					jobj.put("token", bundle.getString("token"));
					jobj.put("userid", bundle.getString("userid"));
					jobj.put("username", bundle.getString("username"));
					jobj.put("success", true);
				}
				catch(JSONException e) {
				}
				sendMsg2Unity("HMSDK_LHTY2Unity_LoginCallback", jobj.toString());
			}
			
			@Override
			public void onFailture(int code, String msg) {
				JSONObject jobj = new JSONObject();
				try {
					jobj.put("token", "");
					jobj.put("userid", "");
					jobj.put("username", "");
					jobj.put("success", false);
				}
				catch(JSONException e) {
				}
				sendMsg2Unity("HMSDK_LHTY2Unity_LoginCallback", jobj.toString());
			}
		});
    }
    
    //切换账号
    public void changeAccount()
    {
    	// Reports under its own ChangeAccountCallback event, separate from the listener-driven
    	// SwitchAccountCallback.
    	SdkHandler.getInstance().changeAcount(UnityProjectActivity.this, new SdkResultCallBack() {

			@Override
			public void onSuccess(Bundle bundle) {
				sendMsg2Unity("HMSDK_LHTY2Unity_ChangeAccountCallback", "1");
			}
			
			@Override
			public void onFailture(int code, String msg) {
				sendMsg2Unity("HMSDK_LHTY2Unity_ChangeAccountCallback", "0");
			}
		});
    }
    
    // 输入身份证号
    public void verifyIDCard()
    {
    	// Opens the SDK's ID-card dialog with null as the second argument; failure reports status
    	// -1 and age 0.
    	SdkHandler.getInstance().goToUserIdCardInputDialog(UnityProjectActivity.this,null, new SdkResultCallBack() {

			@Override
			public void onFailture(int code, String msg) {
				JSONObject jobj = new JSONObject();
				try {
					jobj.put("status", -1);
					jobj.put("age", 0);
					jobj.put("success", false);
				}
				catch(JSONException e) {
				}
				sendMsg2Unity("HMSDK_LHTY2Unity_VerifyIDCardCallback", jobj.toString());
			}
			
			@Override
			public void onSuccess(Bundle bundle) {
				JSONObject jobj = new JSONObject();
				try {
					// Bundle.getInt yields 0 for a missing key, so a success without these values
					// reports status 0 and age 0.
					jobj.put("status", bundle.getInt("status"));
					jobj.put("age", bundle.getInt("age"));
					jobj.put("success", true);
				}
				catch(JSONException e) {
				}
				sendMsg2Unity("HMSDK_LHTY2Unity_VerifyIDCardCallback", jobj.toString());
			}
		});
    }
    
	//mark ad as initialized
	public void initAd()
	{
		mAdInited = true;
	}
	
	private void destroyAd()
	{
        if(mAdInited)
        {
		
        }
	}
    
    //上传角色信息
    public void subRole(String role_event, long roleTime, String balancenum)
    {
    	// Most fields are fixed values; only the event type, the creation time and the balance
    	// amount come from the caller.
    	HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("type", role_event);
		map.put("zoneid", 0);//服务器id
		map.put("zonename", "无");//服务器名称
		map.put("chapter", "无");//游戏章节
		map.put("roleid", "0");//角色 id
		map.put("rolename", "无");//角色名称
		map.put("rolectime", roleTime);//角色创建日期
		map.put("professionid", 0);//职业 id
		map.put("profession", "无");//职业 名称
		map.put("gender", "无");//性别
		map.put("rolelevel", 0);//角色等级
		map.put("power", 0);//角色战力
		map.put("vip", 0);//vip 等级
		int balanceid = 1;//代币 id
		String balancename = "Diamond";//代币名称
		// balancenum is spliced in without quotes, so it must be numeric text: "120" gives
		// [{"balanceid":1,"balancename":"Diamond","balancenum":120}].
		String balance = "[" +
				"{\"balanceid\":" + balanceid + "," +
				"\"balancename\":\"" + balancename + "\"," +
				"\"balancenum\":" + balancenum +
				"}" +
				"]";
		map.put("balance", balance);//钻石信息
		map.put("partyid", 0);//帮派 id
		map.put("partyname", "无");//帮派 名称
		map.put("partyroleid", 0);//帮 派职位
		map.put("partyrolename", "无");//帮派职位名称
		// A fixed one-entry friend list, stored as JSON text rather than as a structured value.
		String friendlist = "[" +
				"{\"roleid\":0," +
				"\"intimacy\":0," +
				"\"nexusid\":6," +
				"\"nexusname\":\"无\"" +
				"}" +
				"]";
		map.put("friendlist", friendlist);//好友列表
		
		// 上传角色信息
		SdkHandler.getInstance().submitRoleInfo(map);
    }
    
    /**
	 * 获取渠道号
	 */
	public String getGamePublishChannel() {
		// Asks the SDK on every call; nothing is cached here.
		return SdkHandler.getInstance().getGamePublishChannel(UnityProjectActivity.this);
	}
	
	public void gamePay(int goodsId, String productName, double gamePrice, String ordeNo)
	{
		// Adapts Unity's arguments to gamePay's parameter list; the user id, server name, server
		// id and count are fixed.
		final String productId = String.valueOf(goodsId);//游戏的商品id
		final String productDec = productName;//商品描述
		final double price = gamePrice;//商品定价
		final String outPayNo = ordeNo;//游戏订单号
		final String userId = "1";//游戏中的用户id
		final String serverName = "测试服";//区服名称
		final int count = 0;
		final int serverId = 0;
		
		SdkHandler.getInstance().gamePay(UnityProjectActivity.this,
				productId, productDec, price, outPayNo, userId, serverName, serverId, count, new SdkResultCallBack() {

			@Override
			public void onSuccess(Bundle bundle) {
				JSONObject jobj = new JSONObject();
				try {
					// Echoing the order number and goods id lets Unity match the result to its
					// request, e.g. {"ordeNo":"A1","goodId":5,"success":true,"msg":""}; on failure
					// msg carries the SDK's text.
					jobj.put("ordeNo", ordeNo);
					jobj.put("goodId", goodsId);
					jobj.put("success", true);
					jobj.put("msg", "");
				}
				catch(JSONException e) {
				}
				sendMsg2Unity("HMSDK_LHTY2Unity_PayCallback", jobj.toString());
			}
			
			@Override
			public void onFailture(int code, String msg) {
				JSONObject jobj = new JSONObject();
				try {
					jobj.put("ordeNo", ordeNo);
					jobj.put("goodId", goodsId);
					jobj.put("success", false);
					jobj.put("msg", msg);
				}
				catch(JSONException e) {
				}
				sendMsg2Unity("HMSDK_LHTY2Unity_PayCallback", jobj.toString());
			}
		});
	}

	
	public void doExit()
	{
    	// Only a confirmed exit acts; onFailture leaves the game running.
    	SdkHandler.getInstance().showExitDialog(UnityProjectActivity.this, new SdkResultCallBack(){
			
			@Override
			public void onSuccess(Bundle bundle) {
				// Ad cleanup and the ExitGame event both happen before finish is called.
				destroyAd();		
				sendMsg2Unity("HMSDK_LHTY2Unity_ExitGame", "");
				UnityProjectActivity.this.finish();
				// getBoolean defaults to true, so the process exits with status 0 unless the
				// bundle sets dokillprocess to false.
				if (bundle.getBoolean("dokillprocess", true))
				{
					System.exit(0);
				}
			}
			
			@Override
			public void onFailture(int code, String msg) {
				
			}
		});
		
	}

	/** 是否显示客服 */
	public boolean canShowContact() {
        return CAN_SHOW_CONTACT;
	}

	public void playRewardAd() {
	}
		
    private void sendMsg2Unity(String eventName, String data)
    {
		// UnitySendMessage calls the method named eventName on SDKMgr with data as its one string
		// argument; callers here never pass null, and ExitGame sends an empty string.
		UnityPlayer.UnitySendMessage(U3DReceiver, eventName, data);
    }


	/*
     *  以下将Activity生命周期转发给SDK
     */

	@Override
	protected void onStart() {
		super.onStart();

		SdkHandler.getInstance().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		SdkHandler.getInstance().onRestart(this);
    }

	@Override
	protected void onResume() {
		super.onResume();

		SdkHandler.getInstance().onResume(this);
    }

	@Override
	protected void onPause() {
		super.onPause();

		SdkHandler.getInstance().onPause(this);
    }

	@Override
	protected void onStop() {
		super.onStop();

		SdkHandler.getInstance().onStop(this);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();

		SdkHandler.getInstance().onDestroy(this);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// All request codes are forwarded unfiltered; this class starts no activity for a result
		// itself.
		SdkHandler.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		SdkHandler.getInstance().onNewIntent(this, intent);
	}

}
