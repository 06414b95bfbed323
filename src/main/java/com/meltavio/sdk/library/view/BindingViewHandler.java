/*
 * Shows a full-screen dialog where the user types a phone number, asks the server for a
 * verification code and then binds that number, with the bind result reported to the caller's
 * SdkResultCallBack. show() inflates a portrait or landscape layout, sizes the dialog to the
 * display, then finds the widgets, attaches click listeners and creates the wait dialog. The code
 * button copies the trimmed number into PHONE_NUM and posts it to the code endpoint. The confirm
 * button also copies PHONE_CODE and posts both to the bind endpoint. Each request shows the wait
 * dialog and starts a ten-second watchdog thread that acts only if that dialog is still showing.
 */
package com.meltavio.sdk.library.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.utils.SdkConfig;
import com.meltavio.sdk.library.config.ServerConfig;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.widget.ProgressDialog;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Single shared instance; the dialog, views and Activity are built on the first show() and reused
 * until show() is called with a different Activity.
 */
public class BindingViewHandler {

    /**
     * Set once by getInstance(). It is volatile so the double-checked lock there hands other
     * threads a fully built object.
     */
    private volatile static BindingViewHandler instance = null;
    String TAG = "BindingViewHandler";
    /**
     * Used to build the dialog, for toasts and for runOnUiThread. It is replaced only when show()
     * rebuilds the dialog.
     */
    Activity bindingActivity;
    // 手机绑定页
    EditText page_binding_phone_shuruzhanghao;
    EditText page_binding_phone_shuruyanzhengma;
    ImageView page_binding_phone_huoquyanzhengma;
    private Button page_binding_phone_confirm;
    private ImageView page_binding_phone_close;
    private View bindingView;
    /**
     * Stays non-null after the first show(); later show() calls with the same Activity only
     * re-display this dialog, and a different Activity rebuilds it.
     */
    Dialog bindingDialog;
    /**
     * A new one is made on each rebuild. Both requests show it, and it is dismissed by the
     * response handler or by the watchdog thread.
     */
    ProgressDialog waitDialog;
    /**
     * Receives the bind success, the watchdog's busy failure and the close button's failure, each
     * with code 0 for failures.
     */
    SdkResultCallBack sdkResultCallBack;
    TextView page_binding_phone_huoquyanzhengma_time;
    /**
     * Holds a new 60-second countdown each time the server confirms that a code was sent.
     */
    GetVerCodeTimeCount getVerCodeTimeCount_bindingphone;

    /**
     * The trimmed number from the input, copied on either button click and sent by both requests.
     */
    String PHONE_NUM;
    /**
     * The trimmed code, copied only on confirm and sent only by the bind request.
     */
    String PHONE_CODE;

    /**
     * Posts PHONE_NUM and PHONE_CODE to the bind endpoint. The watchdog and the response handler
     * race on the settled flag, and only the side that flips it from false to true acts. For
     * example, a reply arriving after eleven seconds finds settled already true and is dropped, so
     * the caller sees only the busy failure.
     */
    final void doSendRequest_phonebinding() {
        if (waitDialog != null && !waitDialog.isShowing()) {
            waitDialog.show();
        }

        final AtomicBoolean settled = new AtomicBoolean(false);
        new Thread() {
            public void run() {

                super.run();
                try {
                    // Ten seconds is how long a request may go unanswered before it counts as
                    // timed out.
                    sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The compareAndSet keeps the caller from getting both the busy failure and a bind
                // result for one request. If the wait dialog was already closed, settled stays
                // false and the reply can still act.
                if (waitDialog != null && waitDialog.isShowing() && settled.compareAndSet(false, true)) {
                    waitDialog.dismiss();
                    // The callback is posted to the UI thread because this block runs on the
                    // watchdog thread.
                    bindingActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (sdkResultCallBack != null) {
                                LogUtil.d(TAG, "系统繁忙，请稍后再试");
                                sdkResultCallBack.onFailture(0, "系统繁忙，请稍后再试");
                            }
                        }
                    });
                }
            }

            ;
        }.start();
        // 请求参数
        RequestParams params = new RequestParams();
        params.put("appId", AppInfoUtil.getAppId(bindingActivity));
        params.put("channelId", AppInfoUtil.getChannelId(bindingActivity));
        params.put("sversion", SdkConfig.getSdkVersion());
        params.put("mobile", PHONE_NUM);
        params.put("codeType", "1");
        params.put("token", AppInfoUtil.getToken(bindingActivity));
        params.put("code", PHONE_CODE);

        LogUtil.d(TAG, "请求参数:mobile=" + PHONE_NUM);

        // The Handler binds to the calling thread's looper, which is the UI thread when this is
        // reached from the confirm click. A msg.what of 1 means the body is in msg.obj, and any
        // other value is handled as a network error.
        AppUtil_OuterAccess.doAppHttpClientPost(ServerConfig.BASE_URL + "/api/sdk/bindMobile", params,
                // 响应处理
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Losing the race means the watchdog already reported a timeout, so this
                        // reply is ignored.
                        if (!settled.compareAndSet(false, true)) {
                            return;
                        }
                        if (waitDialog != null && waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        final String content;
                        if (msg.what == 1) {
                            try {
                                LogUtil.d(TAG, "bind:" + msg.obj.toString());
                                JSONObject jsonObject = new JSONObject(msg.obj.toString());
                                int errCode = jsonObject.getInt("errCode");
                                // An errCode of 1 is the only success value. The dialog closes and
                                // the caller receives an empty Bundle.
                                if (errCode == 1) {
                                    bindingActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            bindingDialog.dismiss();
                                            Toast.makeText(bindingActivity, "绑定成功", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                    Bundle bundle = new Bundle();
                                    sdkResultCallBack.onSuccess(bundle);
                                } else {
                                    // Shows the server's msg field if present, or a default
                                    // failure text. The dialog stays open so the user can try
                                    // again.
                                    content = jsonObject.optString("msg", "绑定失败,请重试");
                                    bindingActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(bindingActivity, content + "", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // A body that is not JSON, or one without errCode, ends here. It
                                // is only logged, with no toast and no callback.
                                e.printStackTrace();
                            }
                        } else {
                            // Only a toast is shown here, and the callback is not called.
                            bindingActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(bindingActivity, "网络不好，请重试", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }

        );

    }

    /**
     * Private, so getInstance() is the only way to get an instance.
     */
    private BindingViewHandler() {
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static BindingViewHandler getInstance() {
        if (instance == null) {
            synchronized (BindingViewHandler.class) {
                if (instance == null) {
                    instance = new BindingViewHandler();
                }
            }
        }

        return instance;
    }

    private void initData() {
        // A fresh wait dialog is tied to the Activity used for the current build.
        waitDialog = new ProgressDialog(bindingActivity, 0, false, 0);
    }

    /**
     * Both request buttons test the trimmed input before copying it, so a number made only of
     * spaces is rejected with a toast.
     */
    private void initEvent() {
        page_binding_phone_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close reports failure code 0 to the callback before dismissing the dialog.
                sdkResultCallBack.onFailture(0, "关闭");
                bindingDialog.dismiss();
            }
        });
        page_binding_phone_huoquyanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(page_binding_phone_shuruzhanghao.getText().toString().trim())) {
                    Toast.makeText(bindingActivity, "手机号不能为空哦", Toast.LENGTH_SHORT).show();
                } else {
                    // 获取验证码
                    PHONE_NUM = (page_binding_phone_shuruzhanghao.getText()).toString().trim();
                    // Runs only after PHONE_NUM has been updated, because the request reads that
                    // field.
                    doSendRequest_getPhoneCode();
                }
            }
        });
        page_binding_phone_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(page_binding_phone_shuruzhanghao.getText().toString().trim())) {
                    Toast.makeText(bindingActivity, "手机号不能为空哦", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(page_binding_phone_shuruyanzhengma.getText().toString().trim())) {
                    Toast.makeText(bindingActivity, "验证码不能为空哦", Toast.LENGTH_SHORT).show();
                } else {
                    // 绑定
                    PHONE_NUM = (page_binding_phone_shuruzhanghao.getText()).toString().trim();
                    PHONE_CODE = (page_binding_phone_shuruyanzhengma.getText()).toString().trim();
                    doSendRequest_phonebinding();
                }
            }
        });
    }

    /**
     * Widgets are found by resource name through AppInfoUtil.getResId in the current Activity's
     * package, so both the port and land layouts must define every one of these ids.
     */
    private void initView() {
        page_binding_phone_close = (ImageView) bindingView.findViewById(AppInfoUtil.getResId("id_online_layout_view_binding_phone_iv_close", "id",
                bindingActivity.getPackageName(), bindingActivity));

        page_binding_phone_shuruzhanghao = (EditText) bindingView.findViewById(AppInfoUtil.getResId("id_online_layout_view_binding_phone_et_account", "id",
                bindingActivity.getPackageName(), bindingActivity));
        page_binding_phone_shuruyanzhengma = (EditText) bindingView.findViewById(AppInfoUtil.getResId("id_online_layout_view_binding_phone_et_yanzhengma", "id",
                bindingActivity.getPackageName(), bindingActivity));

        page_binding_phone_huoquyanzhengma = (ImageView) bindingView.findViewById(AppInfoUtil.getResId("id_online_layout_view_binding_phone_iv_huoquyanzhengma", "id",
                bindingActivity.getPackageName(), bindingActivity));

        page_binding_phone_confirm = (Button) bindingView.findViewById(AppInfoUtil.getResId("id_online_layout_view_binding_phone_iv_confirm", "id",
                bindingActivity.getPackageName(), bindingActivity));

        page_binding_phone_huoquyanzhengma_time = (TextView) bindingView.findViewById(AppInfoUtil.getResId("id_online_layout_view_binding_phone_tv_huoquyanzhengma_count",
                "id", bindingActivity.getPackageName(), bindingActivity));
    }

    /**
     * initEvent attaches listeners to the views that initView found, so it must run after
     * initView.
     */
    private void loginDialogOnCreate(View bindingView) {
        initView();
        initEvent();
        initData();
    }

    /**
     * While the countdown ticks, the code button is hidden and unclickable and the label shows the
     * seconds left. On finish the button comes back and the label is hidden.
     */
    class GetVerCodeTimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public GetVerCodeTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            page_binding_phone_huoquyanzhengma.setClickable(true);
            page_binding_phone_huoquyanzhengma.setVisibility(View.VISIBLE);
            page_binding_phone_huoquyanzhengma_time.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            page_binding_phone_huoquyanzhengma.setClickable(false);
            page_binding_phone_huoquyanzhengma.setVisibility(View.GONE);
            page_binding_phone_huoquyanzhengma_time.setVisibility(View.VISIBLE);
            // Integer division drops the fraction, so 59,400 ms left shows as 59s.
            page_binding_phone_huoquyanzhengma_time.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * Posts PHONE_NUM to the code endpoint. This watchdog has no settled flag. After ten seconds
     * it closes a still-showing wait dialog and shows a busy toast, and a reply that comes later
     * is still handled.
     */
    public void doSendRequest_getPhoneCode() {
        if (waitDialog != null && !waitDialog.isShowing()) {
            waitDialog.show();
        }

        new Thread() {
            public void run() {

                super.run();
                try {
                    sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                    bindingActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The busy toast appears only when a callback has been set.
                            if (sdkResultCallBack != null) {
                                LogUtil.d(TAG, "系统繁忙，请稍后再试");
                                Toast.makeText(bindingActivity, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }

            ;
        }.start();
        // 请求参数
        RequestParams params = new RequestParams();
        params.put("appId", AppInfoUtil.getAppId(bindingActivity));
        params.put("channelId", AppInfoUtil.getChannelId(bindingActivity));
        params.put("sversion", SdkConfig.getSdkVersion());
        params.put("mobile", PHONE_NUM);
        params.put("codeType", "1");
        params.put("token", AppInfoUtil.getToken(bindingActivity));

        LogUtil.d(TAG, "请求参数:mobile=" + PHONE_NUM);

        AppUtil_OuterAccess.doAppHttpClientPost(ServerConfig.BASE_URL + "/api/getMobileCode", params,
                // 响应处理
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (waitDialog != null && waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        if (msg.what == 1) {
                            try {
                                LogUtil.d(TAG, "getcode:" + msg.obj.toString());
                                JSONObject jsonObject = new JSONObject(msg.obj.toString());
                                int errCode = jsonObject.getInt("errCode");
                                // On success a 60,000 ms timer ticking every 1,000 ms keeps the
                                // code button hidden for one minute.
                                if (errCode == 1) {
                                    bindingActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(bindingActivity, "已发送", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                    // 启动定时器
                                    getVerCodeTimeCount_bindingphone = new GetVerCodeTimeCount(60000, 1000);
                                    getVerCodeTimeCount_bindingphone.start();

                                } else {
                                    // Shows the server's msg field or a default text. The toast is
                                    // made directly, which works when the Handler was created on
                                    // the UI thread, as it is from the click.
                                    Toast.makeText(bindingActivity, jsonObject.optString("msg", "请求失败") + "", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(bindingActivity, "网络不好，请重试", Toast.LENGTH_LONG).show();
                        }
                    }
                }

        );

    }

    /**
     * The callback is replaced on every call. The Activity is used when the dialog is built, on the
     * first call or when a different Activity is passed.
     */
    public void show(Activity bindingActivity, SdkResultCallBack sdkResultCallBack) {

        this.sdkResultCallBack = sdkResultCallBack;

        // The dialog is rebuilt on the first call or when a different Activity is passed.
        // Otherwise the existing dialog, with whatever the user typed, is shown again.
        if (bindingDialog == null || this.bindingActivity != bindingActivity) {
            this.bindingActivity = bindingActivity;
            bindingDialog = new Dialog(this.bindingActivity, AppInfoUtil.getResId("hand_WaitProgressDialog", "style",
                    this.bindingActivity.getPackageName(), this.bindingActivity));
            // A value of 1 selects the layout whose name ends in port, and any other value selects
            // the land layout.
            int orientations = AppInfoUtil.getOrientation(this.bindingActivity);
            if (orientations == 1) {

                bindingView = LayoutInflater.from(this.bindingActivity).inflate(
                        AppInfoUtil.getResId("hand_layout_view_binding_phone_port", "layout", this.bindingActivity.getPackageName(), this.bindingActivity),
                        null);
            } else {
                bindingView = LayoutInflater.from(this.bindingActivity).inflate(
                        AppInfoUtil.getResId("hand_layout_view_binding_phone_land", "layout", this.bindingActivity.getPackageName(), this.bindingActivity),
                        null);
            }

            bindingDialog.setContentView(bindingView);
            bindingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            bindingDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {

                }
            });

            Window window = bindingDialog.getWindow();
            window.setWindowAnimations(AppInfoUtil.getResId("hand_settingview_dialogAnimation", "style", this.bindingActivity.getPackageName(),
                    this.bindingActivity));
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();

            // 获取屏幕宽、高用
            DisplayMetrics metrics = new DisplayMetrics();
            // Width and height are set to the display's pixel size when the dialog is built. This
            // block runs only on a rebuild, so a later rotation with the same Activity keeps the
            // old size.
            this.bindingActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            lp.width = screenWidth;
            lp.height = screenHeight;

            window.setAttributes(lp);
            // Finds the widgets in the newly inflated view and wires them, replacing the
            // references from any earlier build.
            loginDialogOnCreate(bindingView);
        }
        // Reached on every call, whether or not the dialog was rebuilt.
        bindingDialog.show();
    }
}
