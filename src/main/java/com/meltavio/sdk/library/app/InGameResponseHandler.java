/*
 * Main-thread handler for the in-game config reply. It keeps a shared in-game status flag, which
 * InGameTimeoutThread also watches, and writes settings into AppInfoUtil using the static
 * SdkInit.context. On a state-1 reply it sets the flag to 1, saves sfw and the float-view position
 * derived from it, wakes SdkInit.flowViewServiceHandler, may start an UpdateManager check, and
 * saves the optional firstkind, secondkind, recommend and log_switch values.
 */
package com.meltavio.sdk.library.app;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.StatusFlagUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.UpdateManager;
import com.meltavio.sdk.library.widget.MoveView;

import org.json.JSONObject;

/**
 * Handles the in-game config reply; every path except success sets the ingame flag to -1.
 */
class InGameResponseHandler extends Handler {
    @Override
    public void handleMessage(Message message) {
                // Logged before the what check, so every reply, including a failed one, shows up
                // in the log with its code.
                LogUtil.debug("SdkInit", "ingame  onresponse****************" + message.what);
                super.handleMessage(message);
                if (message.what == 1) {
                    try {
                        JSONObject json = new JSONObject(message.obj.toString());
                        // optInt with a default of -1 means a reply with no state field takes the
                        // final else branch and sets the flag to -1.
                        int state = json.optInt("state", -1);
                        if (state == 1) {
                            // The flag is set to 1 before data is read. If a later step throws,
                            // for example a missing data object or a missing vinfo key, the catch
                            // block sets it back to -1, so the flag ends at -1 even though state
                            // was 1.
                            StatusFlagUtil.getInstance().setFlagIngame(1);
                            JSONObject data = json.getJSONObject("data");
                            LogUtil.debug("downloadinfo", "ingame:" + data.toString());
                            int sfw = data.optInt("sfw", 0);
                            LogUtil.debug("SdkInit", "INGAME_URL: " + sfw);
                            AppInfoUtil.saveSfw(SdkInit.context, sfw);
                            // sfw 2 or 3 stores position 1; sfw 1, 4 or 5 stores position 0. Any
                            // other value, such as the default 0, is still saved as sfw but leaves
                            // the stored position and the animation setting unchanged.
                            if (sfw == 2 || sfw == 3) {
                                AppInfoUtil.saveFloatViewPosition(SdkInit.context, 1);
                                MoveView.setShowViewInitPositionAnimation(1);
                            } else if (sfw == 4 || sfw == 1) {
                                AppInfoUtil.saveFloatViewPosition(SdkInit.context, 0);
                                MoveView.setShowViewInitPositionAnimation(0);
                            } else if (sfw == 5) {
                                AppInfoUtil.saveFloatViewPosition(SdkInit.context, 0);
                                MoveView.setShowViewInitPositionAnimation(0);
                            }
                            // This runs after the position is stored and the animation is set, so
                            // whatever the service handler does with message 0 sees the new
                            // values.
                            SdkInit.flowViewServiceHandler.sendEmptyMessage(0);
                            LogUtil.debug("ingamedemo   vinfo", new StringBuilder(String.valueOf(data.has("vinfo"))).toString());
                            if (data.has("vinfo")) {
                                JSONObject vinfo = data.getJSONObject("vinfo");
                                LogUtil.debug("SdkInit", "handleMessage:1 vinfo=" + vinfo.toString());
                                int lastVer = vinfo.optInt("lastVer", 0);
                                // An update check needs lastVer above 0. forcedUpdate, downUrl and
                                // verName are then required, and a missing one throws into the
                                // catch block.
                                if (lastVer > 0) {
                                    int forcedUpdate = vinfo.getInt("forcedUpdate");
                                    String downUrl = vinfo.getString("downUrl");
                                    String verName = vinfo.getString("verName");
                                    LogUtil.debug("SdkInit", "handleMessage:2 vinfo=" + vinfo.toString());
                                    // An empty downUrl skips the update check without failing the
                                    // reply.
                                    if (!TextUtils.isEmpty(downUrl)) {
                                        new UpdateManager(SdkInit.context).checkUpdate(lastVer, forcedUpdate, downUrl, verName);
                                    }
                                }
                            }
                            LogUtil.debug("ingamedemo   firstkind", new StringBuilder(String.valueOf(data.has("firstkind"))).toString());
                            if (data.has("firstkind")) {
                                String firstkind = data.getString("firstkind");
                                AppInfoUtil.saveFirstKind(SdkInit.context, firstkind);
                            }
                            LogUtil.debug("ingamedemo   secondkind", new StringBuilder(String.valueOf(data.has("secondkind"))).toString());
                            if (data.has("secondkind")) {
                                String secondkind = data.getString("secondkind");
                                AppInfoUtil.saveSecondKind(SdkInit.context, secondkind);
                            }
                            LogUtil.debug("ingamedemo   recommend", new StringBuilder(String.valueOf(data.has("recommend"))).toString());
                            if (data.has("recommend")) {
                                int recommend = data.getInt("recommend");
                                AppInfoUtil.saveRecommend(SdkInit.context, recommend);
                            }
                            LogUtil.debug("ingamedemo   simple_switch", new StringBuilder(String.valueOf(data.has("simple_switch"))).toString());
                            if (data.has("simple_switch")) {
                                // A simple_switch object without log_switch saves 0.
                                int logSwitch = data.getJSONObject("simple_switch").optInt("log_switch", 0);
                                AppInfoUtil.saveLogSwitch(SdkInit.context, logSwitch);
                                return;
                            }
                            // Both return paths end the success case here, so the -1 at the bottom
                            // is only reached when what is not 1.
                            return;
                        } else if (state == 0) {
                            LogUtil.debug("SdkInit", "INGAME_URL:state == 0: ");
                            StatusFlagUtil.getInstance().setFlagIngame(-1);
                            return;
                        } else {
                            StatusFlagUtil.getInstance().setFlagIngame(-1);
                            return;
                        }
                    } catch (Exception e) {
                        StatusFlagUtil.getInstance().setFlagIngame(-1);
                        e.printStackTrace();
                        LogUtil.debug("SdkInit", "INGAME_URL:Exception： inGameFail");
                        return;
                    }
                }
                // Any what other than 1, for example a network error code, marks the in-game
                // request as failed.
                StatusFlagUtil.getInstance().setFlagIngame(-1);
                LogUtil.debug("SdkInit", "ingame  网络异常:code=" + message.what);
            }
}
