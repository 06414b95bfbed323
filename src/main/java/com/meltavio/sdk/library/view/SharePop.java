/*
 * Builds a full-screen popup that shares one web page to WeChat. Three buttons send it to a chat,
 * to moments or to favourites, and a second constructor shares at once. share() builds a
 * WXWebpageObject from the title, content, url and an optional mipmap icon. Before sending, it
 * stores the result callback on WXEntryActivity so the answer WeChat sends back reaches the
 * caller. A missing WeChat app is reported through onFailture and nothing is sent.
 */
package com.meltavio.sdk.library.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * The WeChat share panel ("hand_share_select"): friend, moments and favourite. The result comes
 * back through WXEntryActivity by the transaction "share" or "collection".
 */
public class SharePop extends PopupWindow {
    private SharePop sharePop;
    View view;
    private Activity mContext;
    private String title;
    private String content;
    private String url;
    private String imgName;
    private SdkResultCallBack sdkResultCallBack;

    /**
     * Builds the panel; the caller shows it. hor is the screen orientation the game runs in.
     */
    @SuppressLint("NewApi")
    public SharePop(int hor, Activity mContext, String title, String content, String url,
                    String imgName, String imgUrl, HashMap<String, String> hashMap, SdkResultCallBack sdkResultCallback) {
        this.mContext = mContext;
        this.title = title;
        this.content = content;
        this.url = url;
        this.imgName = imgName;
        this.sdkResultCallBack = sdkResultCallback;

        // The layout is found by resource name, so the host app must ship "hand_share_select" and
        // the three button ids bound below.
        view = LayoutInflater.from(this.mContext).inflate(
                AppInfoUtil.getResourceId("hand_share_select", "layout", this.mContext.getPackageName(), this.mContext), null);
        // Each button closes the panel and shares to its own WeChat scene.
        bindScene("id_sdk_share_WX", SendMessageToWX.Req.WXSceneSession);
        bindScene("id_sdk_share_pengyouquan", SendMessageToWX.Req.WXSceneTimeline);
        bindScene("id_sdk_share_collection", SendMessageToWX.Req.WXSceneFavorite);

        // Without a background drawable, setOutsideTouchable would not close the popup on a tap
        // outside it.
        setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setWidth(LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes Back and key events while it is shown.
        this.setFocusable(true);
        this.setAnimationStyle(AppInfoUtil.getResourceId("hand_share_pop_anim", "style", this.mContext.getPackageName(), this.mContext));
    }

    /**
     * Shares straight to the scene popStyle (0 friend, 1 moments, 2 favourite) without showing the
     * panel.
     */
    public SharePop(int popStyle, int hor, Activity mContext, String title, String content, String url,
                    String imgName, String imgUrl, HashMap<String, String> hashMap, SdkResultCallBack sdkResultCallback) {
        // Builds the panel without showing it, then shares straight away; popStyle is passed on as
        // the WeChat scene value.
        this(hor, mContext, title, content, url, imgName, imgUrl, hashMap, sdkResultCallback);
        share(popStyle);
    }

    private void bindScene(String idName, final int scene) {
        view.findViewById(AppInfoUtil.getResourceId(idName, "id", mContext.getPackageName(), mContext))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses before sharing so the panel is gone when WeChat comes to the
                        // front.
                        dismiss();
                        share(scene);
                    }
                });
    }

    private void share(int scene) {
        // A fresh API object is made for each share with the app's WeChat id.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, AppInfoUtil.getWxId(mContext), true);
        // With WeChat missing, the caller gets error code 0 and this message, and nothing else
        // happens.
        if (!api.isWXAppInstalled()) {
            sdkResultCallBack.onFailture(0, "请安装微信或者升级新版微信");
            return;
        }
        // The app id is registered before sendReq, on every share.
        api.registerApp(AppInfoUtil.getWxId(mContext));
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // The thumbnail is looked up by imgName among the mipmap resources; if no bitmap comes
        // back, the message goes out without a thumbnail.
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(),
                AppInfoUtil.getResourceId(imgName, "mipmap", mContext.getPackageName(), mContext));
        if (icon != null) {
            // The icon is scaled to 100 by 100 before it is turned into thumbnail bytes.
            msg.thumbData = LivePlayerPop.bmpToByteArray(Bitmap.createScaledBitmap(icon, 100, 100, true), true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tells the two kinds of result apart: favourites send "collection" and
        // both other scenes send "share".
        req.transaction = scene == SendMessageToWX.Req.WXSceneFavorite ? "collection" : "share";
        req.message = msg;
        req.scene = scene;
        // Set before sendReq so the callback is in place when WeChat answers.
        WXEntryActivity.setSdkResultCallBack(sdkResultCallBack);
        api.sendReq(req);
    }

    /**
     * Looks up the id only inside this popup's view.
     */
    public View getMainID() {
        // Returns null if the layout has no view with this id.
        return this.view.findViewById(AppInfoUtil.getResourceId("id_sdk_share_main_view", "id",
                mContext.getPackageName(), mContext));
    }

    public void setSharePop(SharePop sharePop) {
        this.sharePop = sharePop;
    }
}
