package com.meltavio.sdk.library.view;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.meltavio.sdk.library.app.SdkResultCallBack;

import java.util.HashMap;

/**
 * 分享面板（PopupWindow）：保存分享内容，getMainID 给出显示它的父视图
 */
public class SharePop extends PopupWindow {
    private Activity activity;
    private int popStyle;
    private int hor;
    private String title;
    private String content;
    private String url;
    private String imgName;
    private String imgUrl;
    private HashMap<String, String> params;
    private SdkResultCallBack callBack;
    private SharePop sharePop;

    public SharePop(int hor, Activity activity, String title, String content, String url, String imgName,
                    String imgUrl, HashMap<String, String> params, SdkResultCallBack callBack) {
        this(1, hor, activity, title, content, url, imgName, imgUrl, params, callBack);
    }

    public SharePop(int popStyle, int hor, Activity activity, String title, String content, String url, String imgName,
                    String imgUrl, HashMap<String, String> params, SdkResultCallBack callBack) {
        super(activity);
        this.popStyle = popStyle;
        this.hor = hor;
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.url = url;
        this.imgName = imgName;
        this.imgUrl = imgUrl;
        this.params = params;
        this.callBack = callBack;
    }

    public void setSharePop(SharePop sharePop) {
        this.sharePop = sharePop;
    }

    public View getMainID() {
        return activity.getWindow().getDecorView();
    }
}
