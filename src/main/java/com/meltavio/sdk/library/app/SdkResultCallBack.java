package com.meltavio.sdk.library.app;

import android.os.Bundle;

/**
 * sdk api回调接口 , 所有实现了API的SDK必须在相应的情况下回调以下方法
 *
 */
public interface SdkResultCallBack {

    /**
     * 成功方法
     *
     * @param param 返回的数据
     */
    public void onSuccess(Bundle param);

    /**
     * 失败方法
     *
     * @param errcode 错误码
     * @param errmsg  错误信息
     */
    public void onFailture(int errcode, String errmsg);

    /**
     * 换账号：登录时用户在换账号弹窗里选了切换账号；默认不做处理
     */
    public default void onSwitchLogout() {
    }

    /**
     * 返回游戏登录的结果码：设置页被关闭，未注销
     */
    public static final int BACKTOGAMELOGINCANCEL = 2;

    /**
     * 其它结果（如设置页关闭）；默认不做处理
     *
     * @param code    结果码
     * @param msg     信息
     * @param jsonStr 附带的数据
     */
    public default void onResult(int code, String msg, String jsonStr) {
    }


}
