/*
 * Main-thread handler for the reply to a plain tourist login. It closes the progress dialog it was
 * given and turns what == -1 into a network-error failure. When what == 1 it parses the JSON body:
 * state 1 stores the user ID and token, reports a registration event and calls onSuccess with a
 * result bundle. State 0 reports the server's msg, any other state reports a generic failure, and
 * a parse error becomes a failure too.
 */
package com.meltavio.sdk.library.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meltavio.sdk.library.report.UserActionMaster;
import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.SdkSwitch;
import com.meltavio.sdk.library.widget.ProgressDialog;

import java.util.HashMap;

import org.json.JSONObject;

class TouristLoginHandler extends Handler {
    final SdkInit sdkInit;
    private final ProgressDialog progressDialog;
    private final SdkResultCallBack resultCallback;
    private final Context context;

    TouristLoginHandler(SdkInit init, ProgressDialog dialog, SdkResultCallBack back, Context context) {
        this.sdkInit = init;
        this.progressDialog = dialog;
        this.resultCallback = back;
        this.context = context;
    }
    @Override
    public void handleMessage(Message message) {
                        super.handleMessage(message);
                        // This closes the progress dialog passed in, not SdkInit's wait dialog,
                        // and does so before any outcome, so it closes on failures as well.
                        if (this.progressDialog != null && this.progressDialog.isShowing()) {
                            this.progressDialog.dismiss();
                        }
                        // Only -1 reports a failure here; a what value other than 1 or -1 just
                        // closes the dialog.
                        if (message.what == -1 && this.resultCallback != null) {
                            LogUtil.debug("SdkInit", "网络异常，请稍候再试");
                            this.resultCallback.onFailture(0, "网络异常，请稍候再试");
                        }
                        int what = message.what;
                        try {
                            if (what == 1) {
                                // A null obj or a body that is not JSON throws here, and the catch
                                // block reports it as "login error, please retry".
                                JSONObject json = new JSONObject(message.obj.toString());
                                // the response carries the login token, so only state and msg are logged
                                LogUtil.debug("SdkInit", "state=" + json.opt("state") + ", msg=" + json.opt("msg"));
                                // A missing or wrongly typed state or msg key throws and ends in
                                // the catch block's failure.
                                int state = json.getInt("state");
                                String msg = json.getString("msg");
                                if (state == 1) {
                                    JSONObject data = json.getJSONObject("data");
                                    // The value is not used, but getInt still throws if the key is
                                    // missing or is not an int. That sends the reply to the catch
                                    // block as a failure before anything is saved.
                                    data.getInt("hasBindMobile");
                                    String userId = data.getString("userid");
                                    String userName = data.getString("username");
                                    String token = data.getString("token");
                                    // Errors from the per-user cache directory are swallowed on
                                    // their own, so the login goes on without it.
                                    if (SdkSwitch.useUserCacheDir) {
                                        try {
                                            CacheHandler.getInstance().setCustomDir(this.context, userId);
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // hasRegistered is required; without it the reply fails before
                                    // the user ID and token are saved.
                                    String hasRegistered = data.getString("hasRegistered");
                                    AppInfoUtil.saveUserId(this.context, userId);
                                    AppInfoUtil.saveToken(this.context, token);
                                    // "0" dispatches event code 11 and "1" dispatches event code
                                    // 12, each with the user ID, method "tourist" and is_success
                                    // "1". Any other value sends no event, and the login still
                                    // succeeds.
                                    if (hasRegistered.equals("0")) {
                                        LogUtil.debug("SdkInit", "游客这个账号没有注册过");
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("userid", data.getString("userid"));
                                        params.put("method", "tourist");
                                        params.put("is_success", "1");
                                        UserActionMaster.getInstance().dispatchEvent(11, params);
                                    } else if (hasRegistered.equals("1")) {
                                        LogUtil.debug("SdkInit", "游客这个账号已经注册过");
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("userid", data.getString("userid"));
                                        params.put("method", "tourist");
                                        params.put("is_success", "1");
                                        UserActionMaster.getInstance().dispatchEvent(12, params);
                                    }
                                    // The login flag "F" is saved only when a callback exists,
                                    // just before the bundle of userid, appid, token and username
                                    // is delivered.
                                    if (this.resultCallback != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("userid", userId);
                                        bundle.putString("appid", AppInfoUtil.getAppId(this.context));
                                        bundle.putString("token", token);
                                        bundle.putString("username", userName);
                                        AppInfoUtil.saveLoginFlag(this.context, "F");
                                        this.resultCallback.onSuccess(bundle);
                                    }
                                } else if (state == 0) {
                                    if (this.resultCallback != null) {
                                        LogUtil.debug("SdkInit", msg);
                                        this.resultCallback.onFailture(0, msg);
                                    }
                                } else if (this.resultCallback != null) {
                                    LogUtil.debug("SdkInit", "登录失败");
                                    this.resultCallback.onFailture(0, "登录失败，请重试");
                                }
                            }
                        } catch (Exception e2) {
                            // Any exception thrown after parsing starts ends here as a single
                            // generic failure; the dialog was already closed at the top.
                            e2.printStackTrace();
                            if (this.resultCallback != null) {
                                LogUtil.debug("SdkInit", "-----游客登录出现异常------");
                                this.resultCallback.onFailture(0, "登录出错，请重试。");
                            }
                        }
                    }
}
