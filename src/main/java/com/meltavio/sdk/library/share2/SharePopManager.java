/*
 * Lazily created singleton that picks a share UI and wraps the caller's callback in a matching
 * adapter. showShare builds a SharePopup when AppInfoUtil.getWxId is null or empty, or when style
 * is 2. Otherwise style 1 builds a SharePop and shows it at the screen centre, and style 0 builds
 * a SharePop with popStyle. The last SharePop built is kept in sharePop.
 */
package com.meltavio.sdk.library.share2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.share.SharePopup;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.view.SharePop;

import java.util.HashMap;

public class SharePopManager {
    private SharePop sharePop;
    private volatile static SharePopManager instance = null;

    private SharePopManager() {
    }

    /**
     * Double-checked locking: because instance is volatile, the unlocked first check sees only a
     * fully built object.
     */
    public static SharePopManager getInstance() {
        if (instance == null) {
            synchronized (SharePopManager.class) {
                if (instance == null) {
                    instance = new SharePopManager();
                }
            }
        }
        return instance;
    }

    public void showShare(int style, int popStyle, int hor,
                          final Activity act, String title, String content, String url,
                          String imgName, String imgUrl, HashMap<String, String> hashMap,
                          final SdkResultCallBack callBack) {
        // The empty-id test comes first, so with no id every style, including 0 and 1, goes to
        // SharePopup. When an id is set, a style other than 0, 1 or 2 builds nothing and never
        // calls back.
        if (TextUtils.isEmpty(AppInfoUtil.getWxId(act)) || style == 2) {
            new SharePopup(popStyle, hor, act, title, content, url, imgName, imgUrl,
                    new ShareFallbackCallback(this, callBack));
        } else if (style == 1) {
            sharePop = new SharePop(hor, act, title,
                    content, url, imgName, imgUrl, hashMap, new ShareOneCallback(this, callBack));
            sharePop.setSharePop(sharePop);
            sharePop.showAtLocation(sharePop.getMainID(), Gravity.CENTER, 0, 0);
        } else if (style == 0) {
            sharePop = new SharePop(
                    popStyle, hor,
                    act, title,
                    content, url, imgName, imgUrl,
                    hashMap, new ShareZeroCallback(this, callBack));
        }

    }
}
