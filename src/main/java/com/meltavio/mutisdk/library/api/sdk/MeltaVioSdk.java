/*
 * Adapts the multi-SDK interface onto a single underlying SDK, forwarding login, payment, sharing,
 * exit, real-name checks and activity lifecycle calls to SdkHandler and its sibling handlers, and
 * converting each library callback into the game-facing SdkResultCallBack. When SdkMode.mode is 1,
 * it also keeps a pending-payment record in the "payRequestId" SharedPreferences file. gamePay
 * writes that record, and setSwitchAccountListener reads it back to start handCheckPay.
 * handCheckPay polls the server and clears the record once the payment is confirmed. Client-side
 * payments (payType 21 or 22) first fetch pay parameters from the server, then pass them to the
 * matching payment handler.
 */
package com.meltavio.mutisdk.library.api.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meltavio.mutisdk.library.api.MultiSdkInterface;
import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.alipay.AlipayHandler;
import com.meltavio.sdk.library.app.SdkHandler;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.kefu.SdkKefuHandler;
import com.meltavio.sdk.library.pay.PayHandler;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.SdkMode;
import com.meltavio.sdk.library.utils.SdkSwitch;
import com.meltavio.sdk.library.utils.UserManager;
import com.meltavio.sdk.library.view.RealNameAuthViewHandler;
import com.meltavio.sdk.library.voice.SdkVoiceHandler;

import org.json.JSONObject;

import java.util.HashMap;

public class MeltaVioSdk implements MultiSdkInterface {
	private static final String TAG = "MeltaVioSdk";
	/**
	 * Assigned nowhere in this class.
	 */
	private Activity exitActivity;
	/**
	 * Activity from the constructor, used for every SharedPreferences access and for gameInit, so
	 * it must stay valid while this object is in use.
	 */
	private Activity initActivity;
	private static final String UNCHECKPAYREQUESTID = "UN_CHECK_PAY_REQUEST_IDS";
	/**
	 * Filled from the cache by setSwitchAccountListener when SdkMode.mode is 1; an absent key
	 * reads as the empty string, never null.
	 */
	private String unCheckPayRequestId = null;
	private String unCheckPayGoodId = null;

	public MeltaVioSdk(Activity initActivity) {
		this.initActivity = initActivity;
	}

	//将本地没有支付成功的订单号存入sp
	private void addRequestIdToCache(String requestId, String goodId) {
		// A null argument leaves that key's earlier value in place, so the two keys can come from
		// different calls; commit writes to disk synchronously before returning.
		MultiLogUtil.i(TAG, "保存订单到本地：" + requestId + " goodId" + goodId);
		// 取得一个sp
		SharedPreferences sp = initActivity.getSharedPreferences("payRequestId", 0);
		SharedPreferences.Editor edit = sp.edit();
		if (requestId != null) {
			edit.putString("requestId", requestId);
		}
		if (goodId != null) {
			edit.putString("goodId", goodId);
		}
		edit.commit();
	}
	
	/**
	 * Attempt counter shared by every handCheckPay call on this instance and never reset here. It
	 * starts at 1: the first errCode -1 schedules a retry and moves it to 2, and a second -1
	 * reports failure.
	 */
	int check = 1;
	Handler handler;
	Runnable runnable;
	/**
	 * Asks /api/singleQueryPay for an order's status. On errCode 1 it reports success with goodId
	 * and clears the cache; on errCode -1 it retries once after five seconds. What happens on
	 * errCode -1 depends on the shared check counter.
	 */
	final void handCheckPay(final String orderId, final String goodId, final SdkResultCallBack back) {
		MultiLogUtil.i(TAG, "查询未完成的订单");
		RequestParams params = new RequestParams();
		params.put("order_id", orderId);
		params.put("token", AppUtil_OuterAccess.getToken(initActivity));
		MultiLogUtil.i(TAG, "handCheckPay参数: " + params.toString());
		AppUtil_OuterAccess.doAppHttpClientPost(ApiConfig.baseUrl + "/api/singleQueryPay", params, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// msg.what of -1 is a network failure and 1 carries the response body; any other
				// value produces no callback at all.
				if (msg.what == -1) {
					MultiLogUtil.i(TAG, "dispatchMessage: 网络错误，请稍后重试");
					back.onFailture(0, "网络错误, 请稍后重试");
				} else if (msg.what == 1) {
					JSONObject obj;
					// A malformed body or a missing errCode lands in the catch, which only prints
					// the trace, so the callback never fires in that case.
					try {
						obj = new JSONObject(msg.obj.toString());
						MultiLogUtil.i(TAG, "查询订单: " + msg.obj.toString());
						switch (obj.getInt("errCode")) {
						case -1:
							//支付失败
							if (check == 2) {
								back.onFailture(0, "支付失败");
								return;
							}
							// The retry is posted on a Handler bound to the thread running
							// handleMessage, and it calls handCheckPay again with the same
							// arguments.
							handler = new Handler();
							runnable = new Runnable() {
					            public void run() {
					            	MultiLogUtil.i(TAG, "延迟五秒查询" + check);
									handCheckPay(orderId, goodId, back);
					            }
					        };
				            handler.postDelayed(runnable, 5000);// 打开定时器，执行操作
							check++;
							break;
						// Any errCode other than -1 or 1 falls through the switch with no
						// callback.
						case 1:// 支付成功
						{
							MultiLogUtil.i(TAG, "swSdkResultCallBack : " + back);
							MultiLogUtil.i(TAG, "成功" + goodId);
							Bundle bnd = new Bundle();
							bnd.putString("goodId", goodId);
							back.onSuccess(bnd);
							//支付成功,删除缓存中的订单号
							removeCacheRequestId();
							break;
						}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		});
	}

	//清除本地的订单号。
	final void removeCacheRequestId() {
		SharedPreferences sp = initActivity.getSharedPreferences("payRequestId", 0);
		SharedPreferences.Editor edit = sp.edit();
		edit.clear();
		edit.commit();
	}
	
	/**
	 * Requests pay parameters from /api/getPayParams, then passes data.payData to PayHandler when
	 * payType is 1 or to AlipayHandler when it is 2; for other payType values, nothing happens
	 * after the response. The goodId and noCheckSign arguments are not sent.
	 */
	private void useClientPay(final Activity activity, String goodId, String productName, double money, String object, String sid, String noCheckSign, final int payType, int noLogin, final SdkResultCallBack back) {
		RequestParams param = new RequestParams();
		param.put("appId", AppInfoUtil.getAppId(activity));
		param.put("deviceId", DeviceInfo.getDeviceId(activity));
		param.put("token", AppInfoUtil.getToken(activity));
		param.put("sversion", DeviceInfo.getSdkVersion());
		param.put("sid", sid);
		// String concatenation of a double keeps the decimal, so a money of 6 is sent as "6.0".
		param.put("money", money + "");
		param.put("noLogin", noLogin + "");
		param.put("channelId", AppInfoUtil.getChannelId(activity));
		param.put("proName", productName);
		param.put("payType", payType + "");
		param.put("object", object);

		// The sign is the Md5 of the app key and app id joined by an underscore, so it is the same
		// for every order.
		param.put("sign", AppUtil_OuterAccess.Md5(AppUtil_OuterAccess.getHmAppKey(activity) + "_" + AppUtil_OuterAccess.getHmAppid(activity)));

		AppInfoUtil.post(ApiConfig.baseUrl + "/api/getPayParams", param, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				LogUtil.print(TAG, "==" + msg);
				if (msg.what == -1) {
					LogUtil.print(TAG, "--" + msg);
					back.onFailture(0, "请求失败，请重试");
				} else if (msg.what == 1) {
					if (payType == 1) {
						try {
							JSONObject obj = new JSONObject(msg.obj.toString());

							// optJSONObject returns null when "data" is missing, and the resulting
							// NullPointerException is caught below and reported as "请求出错，请重试".
							String wxParam = obj.optJSONObject("data").optString("payData");

							PayHandler.getInstance().pay(activity, wxParam, false, new com.meltavio.sdk.library.app.SdkResultCallBack() {

								@Override
								public void onSuccess(Bundle bundle) {
									back.onSuccess(bundle);
								}

								@Override
								public void onFailture(int code, String msg) {
									back.onFailture(code, msg);
								}
							});
						} catch (Exception e) {
							back.onFailture(0, "请求出错，请重试");
							e.printStackTrace();
						}

					} else if (payType == 2) {
						try {
							JSONObject obj = new JSONObject(msg.obj.toString());

							String aliParam = obj.optJSONObject("data").optString("payData");

							// prepare returns an object whose start() launches the payment; the
							// callback relays its result unchanged.
							AlipayHandler.getInstance().prepare(activity, new com.meltavio.sdk.library.app.SdkResultCallBack() {

								@Override
								public void onSuccess(Bundle bundle) {
									back.onSuccess(bundle);
								}

								@Override
								public void onFailture(int code, String msg) {
									back.onFailture(code, msg);
								}
							}, aliParam, false).start();

						} catch (Exception e) {
							back.onFailture(0, "请求出错，请重试");
							e.printStackTrace();
						}
					}
				}
			}
		});
	}

	@Override
	public void changeAccount(Activity activity,final SdkResultCallBack back) {
		MultiLogUtil.i(TAG, "-------changeAccount---------");
		// Only relays the account-change result; nothing cached in this class is touched.
		SdkHandler.getInstance().changeAcount(activity, new com.meltavio.sdk.library.app.SdkResultCallBack() {

			@Override
			public void onSuccess(Bundle bundle) {
				back.onSuccess(bundle);
			}

			@Override
			public void onFailture(int code, String msg) {
				back.onFailture(code, msg);
			}
		});
	}

	@Override
	public void gameInit(final SdkResultCallBack back) {
		MultiLogUtil.i(TAG, "-------gameInit---------");
		// Initialisation always runs against initActivity, not the activity passed to other calls,
		// using the app id and key read from it.
		SdkHandler.getInstance().gameInit(initActivity, AppUtil_OuterAccess.getHmAppid(initActivity), AppUtil_OuterAccess.getHmAppKey(initActivity), new com.meltavio.sdk.library.app.SdkResultCallBack() {

			@Override
			public void onSuccess(Bundle bundle) {
				MultiLogUtil.i(TAG, "onSuccess: 初始化成功");
				back.onSuccess(bundle);
			}

			@Override
			public void onFailture(int code, String msg) {
				MultiLogUtil.i(TAG, "onSuccess: 初始化fail");
				back.onFailture(code, msg);
			}
		});
	}

	@Override
	public void gameLogin(Activity activity, int selectType, final SdkResultCallBack back) {
		MultiLogUtil.i(TAG, "-------gameLogin-------selectType1--" + selectType + "--" + back);
	    // In mode 1 every login is redirected to selectType 13 on initActivity; the recursive call
	    // passes 13, so it takes the else branch and recurses only once.
	    if (SdkMode.mode == 1 && selectType != 13) {
			gameLogin(initActivity, 13, back);
		} else {
			// With a null callback the login is silently skipped.
			if (back != null) {
				// A selectType of 0 with login type 0 means "use the stored choice"; if none is
				// stored (still 0), the game is told to return to its login page and the SDK is
				// not called.
				if (AppInfoUtil.getLoginType(activity) == 0 && selectType == 0) {
					selectType = AppInfoUtil.getSelectType(activity);
					if (SdkSwitch.logEnabled) {
						MultiLogUtil.i(TAG, "selectType:" + selectType);
					}
					if (selectType == 0) {
						back.onFailture(0, "回到登录页面");
						return;
					}
				}
				SdkHandler.getInstance().gameLogin(activity, selectType, new com.meltavio.sdk.library.app.SdkResultCallBack() {

					@Override
					public void onSuccess(Bundle bundle) {
						MultiLogUtil.i(TAG, "onSuccess: 登陆成功");
						back.onSuccess(bundle);
					}

					@Override
					public void onFailture(int code, String msg) {
						MultiLogUtil.i(TAG, "onSuccess: 登陆失败");
						back.onFailture(code, msg);

					}
				});

			}
		}

	}

	@Override
	public void gamePay(Activity activity, String orderId, String productName, double money, String obj, String sid, String noCheckSign, int payType, int noLogin, final SdkResultCallBack back) {
		MultiLogUtil.i(TAG, "-------gamePay---------");
		// Mode 1 records orderId under the goodId key before paying, so it survives a crash or
		// restart until a result arrives.
		if (SdkMode.mode == 1) {
			addRequestIdToCache(null, orderId);
		}
		// 22 maps to client pay type 1 (PayHandler) and 21 to type 2 (AlipayHandler); both return
		// before reaching SdkHandler, so the cached order stays in place for them.
		if (payType == 22) {
			useClientPay(activity, orderId, productName, money, obj, sid, noCheckSign, 1, noLogin, back);
			return;
		} else if (payType == 21) {
			useClientPay(activity, orderId, productName, money, obj, sid, noCheckSign, 2, noLogin, back);
			return;
		}

		// orderId is not forwarded here; SdkHandler receives only the product, money and object
		// data.
		SdkHandler.getInstance().gamePay(activity, productName, money, obj, sid, noCheckSign, noLogin, new com.meltavio.sdk.library.app.SdkResultCallBack() {

			@Override
			public void onSuccess(Bundle bnd) {
				back.onSuccess(bnd);
				// The cache is cleared after both success and failure, so only an interrupted
				// payment leaves a record behind.
				if (SdkMode.mode == 1) {//支付成功删除订单号缓存
					removeCacheRequestId();
				}
			}

			@Override
			public void onFailture(int code, String msg) {
				back.onFailture(code, msg);
				if (SdkMode.mode == 1) {//支付失败删除订单号缓存
					removeCacheRequestId();
				}
			}
		});
	}

	@Override
	public void gameShare(int type, int fromType, int platformType, Activity act, String msgTitle, String msgText, String customImgPath, String targetUrl, String downloadUrl, final SdkResultCallBack back) {
		SdkHandler.getInstance().gameShare(type, fromType, platformType, act, msgTitle, msgText, customImgPath, targetUrl, downloadUrl, new com.meltavio.sdk.library.app.SdkResultCallBack() {

			@Override
			public void onSuccess(Bundle bundle) {
				back.onSuccess(bundle);
			}

			@Override
			public void onFailture(int code, String msg) {
				back.onFailture(code, msg);
			}
		});
	}

	@Override
	public void setUserIdCardListener(Activity activity, SdkResultCallBack swSdkResultCallBack) {

	}

	@Override
	public SdkKefuHandler getSdkKefuInstance() {
		// Returns SdkHandler's instance directly, so callers share it.
		return SdkHandler.getInstance().getSdkKefuInstance();
	}

	@Override
	public SdkVoiceHandler getSdkVoiceInstance() {

		return SdkHandler.getInstance().getSdkVoiceInstance();
	}

	@Override
	public void goToForum(Activity activity, HashMap<String, String> playerInfo, SdkResultCallBack swSdkResultCallBack) {

	}

   @Override
    public void goToUserIdCardInputDialog(final Activity activity, HashMap<String,String>  playerInfo,final SdkResultCallBack  back) {
        //判断状态 需要uid
        if (TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            return;
        }
        RealNameAuthViewHandler.getInstance().auth(activity, new com.meltavio.sdk.library.app.SdkResultCallBack() {
            @Override
            public void onSuccess(Bundle obj) {
                back.onSuccess(obj);
            }

            @Override
            public void onFailture(int statusCode, String msg) {

                // Status 1 from auth means the user still needs to verify, so the input page is
                // shown; any other failure is reported with code 0 and the original message.
                if (statusCode != 1) {//不等于1匹配不上
                    back.onFailture(0, msg);
                } else {
                    //显示认证页面
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RealNameAuthViewHandler.getInstance().show(activity, new com.meltavio.sdk.library.app.SdkResultCallBack() {
                                @Override
                                public void onSuccess(Bundle obj) {
                                    back.onSuccess(obj);

                                }

                                @Override
                                public void onFailture(int statusCode, String msg) {
                                    back.onFailture(statusCode, msg);
                                }
                            });
                        }
                    });

                }
            }
        });
    }

	/**
	 * Each lifecycle hook logs and forwards unchanged to SdkHandler, which needs them to track the
	 * host activity.
	 */
	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		MultiLogUtil.i(TAG, "-------onActivityResult---------");
		SdkHandler.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onDestroy(Activity activity) {
		MultiLogUtil.i(TAG, "-------onDestroy---------");
		SdkHandler.getInstance().onDestroy(activity);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		MultiLogUtil.i(TAG, "-------onNewIntent---------");
		SdkHandler.getInstance().onNewIntent(activity, intent);
	}

	@Override
	public void onPause(Activity activity) {
		MultiLogUtil.i(TAG, "-------onPause---------");
		SdkHandler.getInstance().onPause(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		MultiLogUtil.i(TAG, "-------onRestart---------");
		SdkHandler.getInstance().onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		MultiLogUtil.i(TAG, "-------onResume---------");
		SdkHandler.getInstance().onResume(activity);
	}

	@Override
	public void onStart(Activity activity) {
		MultiLogUtil.i(TAG, "-------onStart---------");
		SdkHandler.getInstance().onStart(activity);
	}

	@Override
	public void onStop(Activity activity) {
		MultiLogUtil.i(TAG, "-------onStop---------");
		SdkHandler.getInstance().onStop(activity);
	}

	@Override
	public void setBackToGameLoginListener(Activity activity, final SdkResultCallBack swSdkResultCallBack) {
		MultiLogUtil.i(TAG, "-------setBackToGameLoginListener---------");
		// Registers a wrapper on SdkHandler, so a later registration presumably replaces this one
		// inside SdkHandler; the activity argument is not used.
		SdkHandler.getInstance().setBackToGameLoginListener(new com.meltavio.sdk.library.app.SdkResultCallBack() {

			@Override
			public void onSuccess(Bundle bundle) {
				swSdkResultCallBack.onSuccess(bundle);
			}

			@Override
			public void onFailture(int code, String msg) {
				swSdkResultCallBack.onFailture(code, msg);
			}
		});
	}

	@Override
	public void submitRoleInfo(String zoneId, String zoneName, long roleId, long level, String roleName, String extra) {
		MultiLogUtil.i(TAG, "-------submitRoleInfo2---------");

	}

	@Override
	public void setSwitchAccountListener(Activity activity, final SdkResultCallBack back) {
		MultiLogUtil.i(TAG, "-------setSwitchAccountListener---------");
		// In mode 1 this call does not register a switch-account listener. Instead it resumes the
		// check of any cached order, and the callback receives that payment's result.
		if (SdkMode.mode == 1) {
			SharedPreferences sp = initActivity.getSharedPreferences("payRequestId", 0);
			unCheckPayRequestId = sp.getString("requestId", "");
			unCheckPayGoodId = sp.getString("goodId", "");
			MultiLogUtil.i(TAG, "------检查初始化是否有订单参数--" + unCheckPayRequestId + " goodId:" + unCheckPayGoodId);
			// An empty requestId, including the default when the key was never written, skips the
			// check and no callback fires.
			if (!unCheckPayRequestId.isEmpty()) {
				handCheckPay(unCheckPayRequestId, unCheckPayGoodId, back);
			}
		} else {
			SdkHandler.getInstance().setSwitchAccountListener(new com.meltavio.sdk.library.app.SdkResultCallBack() {
				@Override
				public void onSuccess(Bundle bundle) {
					back.onSuccess(bundle);
				}

				@Override
				public void onFailture(int code, String msg) {
					back.onFailture(code, msg);
				}
			});
		}
	}

	@Override
	public void submitRoleInfo(final HashMap info) {
		MultiLogUtil.i(TAG, "-------submitRoleInfo---------");
	}

	@Override
	public void showExitDialog(Activity activity, final SdkResultCallBack back) {
		MultiLogUtil.i(TAG, "-------showExitDialog---------");
		SdkHandler.getInstance().showExitDialog(activity, new com.meltavio.sdk.library.app.SdkResultCallBack() {

			@Override
			public void onSuccess(Bundle bundle) {
				// The SDK's own bundle is replaced, so the game always receives dokillprocess set
				// to false and nothing else.
				Bundle backBundle = new Bundle();
				backBundle.putBoolean("dokillprocess", false);
				MultiLogUtil.i(TAG, "**********退出成功");
				back.onSuccess(backBundle);
			}

			@Override
			public void onFailture(int code, String msg) {
				back.onFailture(code, msg);
				
			}
		});
	}
	
}
