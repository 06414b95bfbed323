/*
 * Runs the SDK's account registration dialog: onCreate sizes a centered, undimmed window from the
 * screen resolution, and initView binds the views, looked up by resource name, to listeners. Text
 * watchers filter each change in the name and password fields, and onClick validates input,
 * disables the controls, shows the shared wait dialog and posts to the login, register or
 * quick-register endpoint while a 3-second watchdog thread runs alongside. Outcomes go to the
 * static sdkResultCallBack, which the watchdog runnables also use. Lifecycle hooks persist the
 * username history and a home-finish flag, and onPause finishes the activity so it never stays
 * paused in the background.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavio.sdk.library.app.AsyncHttpHelper;
import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.config2.ApiConfig;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.RegexUtil;
import com.meltavio.sdk.library.utils.ToastUtils;
import com.meltavio.sdk.library.widget.ProgressDialog;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "RegisterActivity";
    /**
     * Assigned in initView; read by validation, onClick and the text watcher, and emptied by the
     * two clear-icon listeners.
     */
    public EditText mEdtName, mEdtPass;

    /**
     * Disabled while a request is pending; in this code the watchdog runnables re-enable it when
     * the wait dialog is still up after 3 seconds.
     */
    public Button mBtnRegister;

    TextView id_register_toLgin;
    TextView id_register_tiaokuan;
    TextView id_register_quickReg;
    /**
     * One wait dialog shared by the login, register and quick-register paths; the watchdog threads
     * call isShowing from a background thread to decide whether a request timed out.
     */
    ProgressDialog waitDialog;
    ImageView register_iv_help, id_register_deleteName, id_register_deletePassword;
    private PowerManager powerManager;
    /**
     * Set only right before the jump to the login screen, so that onUserLeaveHint skips marking
     * the home-finish flag for that one departure.
     */
    private boolean isNotSetHomeFinish;
    /**
     * Loaded in onResume and written back in onPause; this class never changes its contents.
     */
    Set<String> historyUserName;

    /**
     * When both equal the entered name and password, onClick posts to the login endpoint instead
     * of register; while they are null the equals checks fail and the register path is taken.
     */
    String autoUserName;
    String autoPassWord;

    /**
     * Static receiver of outcomes; every use here and in the watchdog runnables null-checks it, so
     * an unset callback simply drops results.
     */
    static SdkResultCallBack sdkResultCallBack;

    /**
     * Because the field is static, this replaces the callback for every later instance as well.
     */
    public static void setSdkResultCallBack(SdkResultCallBack callBack) {
        sdkResultCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires window features to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setFinishOnTouchOutside(false);
        // The layout is resolved by name in the package of the activity returned by
        // SdkInit.getSdkInitActivtiy(), so that activity must exist before this screen opens.
        setContentView(AppInfoUtil.getResourceId("hand_activity_register", "layout",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的宽度
        int screenWidth = dm.widthPixels;
        //窗口高度
        int screenHeight = dm.heightPixels;
        // 设置宽高比例
        layoutParams.height = (int) (screenHeight * 0.73);
        // These defaults are always replaced, because the resolution chain below ends in a plain
        // else.
        layoutParams.width = (int) (screenWidth * 0.6);

        // 按屏幕分辨率调整窗口大小
        if (screenHeight >= 1440 && screenWidth >= 2400) {
            LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
            layoutParams.height = (int) (screenHeight * 0.62);
            layoutParams.width = (int) (screenWidth * 0.55);
        }
        else if (screenHeight >= 1080 && screenWidth >= 1920) {
            LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
            layoutParams.height = (int) (screenHeight * 0.7);
            layoutParams.width = (int) (screenWidth * 0.55);
        }
        else if (screenHeight >= 1080 && screenWidth >= 1770) {
            layoutParams.height = (int) (screenHeight * 0.7);
            layoutParams.width = (int) (screenWidth * 0.55);
        }
        else if (screenHeight >= 1080 && screenWidth >= 1690) {
            layoutParams.height = (int) (screenHeight * 0.61);
            layoutParams.width = (int) (screenWidth * 0.55);
        }
        else if (screenHeight >= 1080 && screenWidth >= 1600) {
            layoutParams.height = (int) (screenHeight * 0.62);
            layoutParams.width = (int) (screenWidth * 0.55);
        }
        else if (screenHeight >= 720 && screenWidth >= 1200) {
            LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
            layoutParams.height = (int) (screenHeight * 0.7);
            layoutParams.width = (int) (screenWidth * 0.6);
        }
        else if (screenHeight >= 720 && screenWidth >= 1000) {
            layoutParams.height = (int) (screenHeight * 0.62);
            layoutParams.width = (int) (screenWidth * 0.6);
        }
        else if (screenHeight >= 700 && screenWidth >= 900) {
            LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
            layoutParams.height = (int) (screenHeight * 0.66);
            layoutParams.width = (int) (screenWidth * 0.62);
        }
        else if (screenHeight >= 500 && screenWidth >= 900) {
            layoutParams.height = (int) (screenHeight * 0.64);
            layoutParams.width = (int) (screenWidth * 0.5);
        }
        else if (screenHeight >= 470 && screenWidth >= 790) {
            layoutParams.height = (int) (screenHeight * 0.79);
            layoutParams.width = (int) (screenWidth * 0.6);
        }
        else if (screenHeight >= 160 && screenWidth >= 140) {
            LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
            // Catches any display at least 140 wide and 160 high that no larger case matched: a
            // 720 by 400 screen gets a window 504 wide and 320 high; only smaller displays reach
            // the final else.
            layoutParams.height = (int) (screenHeight * 0.8);
            layoutParams.width = (int) (screenWidth * 0.7);
        } else {
            LogUtil.log(TAG, "onCreate: " + screenHeight + "--" + screenWidth);
            layoutParams.height = (int) (screenHeight * 0.7);
            layoutParams.width = (int) (screenWidth * 0.6);
        }

        layoutParams.alpha = 1.0f; // 设置本身透明度
        // No dimming behind the window, so the screen underneath stays fully visible.
        layoutParams.dimAmount = 0.0f; // 设置黑暗度 变灰还是变黑
        getWindow().setAttributes(layoutParams);
        //设置窗口的位置 从中心
        getWindow().setGravity(Gravity.CENTER);
        // Created once here and reused by every request path, so it exists before any click can
        // call show.
        waitDialog = new ProgressDialog(this, 0, false);
        // Used by onPause to tell a screen-off pause from other pauses.
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);

        // Runs after setContentView because initView finds its views in that layout.
        initView();
    }

    /**
     * Checks the name first and the password second, toasting only the first failure; onClick
     * stops when this returns false.
     */
    public boolean canRegister() {
        if (!isNameAviable()) {
            ToastUtils.showToast(RegisterActivity.this, "请重新检查用户名格式");
            return false;
        }
        if (!isPassAviable()) {
            ToastUtils.showToast(RegisterActivity.this, "请重新检查密码格式");
            return false;
        }

        return true;
    }

    /**
     * @return 如果是纯数字返回true
     * @Description 判断输入的字符串是否纯数字
     */
    public boolean getIsAllDigit(String inputStr) {
        boolean flag = false;
        // The star also matches an empty string, so empty input counts as all digits; onClick only
        // calls this after canRegister has rejected names shorter than 6 characters.
        String pattern = "[0-9]*";
        Pattern pat = Pattern.compile(pattern);
        Matcher mat = pat.matcher(inputStr);
        if (mat.matches()) {
            flag = true;
            // The warning is shown here as a side effect, so callers need no toast of their own.
            Toast.makeText(this, "用户名要包含字母和数字", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    /**
     * @return 如果是纯字母返回true
     * @Description 判断输入的字符串是否纯字母
     */
    public boolean getIsAllLetter(String inputStr) {
        boolean flag = false;
        // Same logic as getIsAllDigit with letters only; empty input also returns true and shows
        // the toast.
        String pattern = "[a-zA-Z]*";
        Pattern pat = Pattern.compile(pattern);
        Matcher mat = pat.matcher(inputStr);
        if (mat.matches()) {
            flag = true;
            Toast.makeText(this, "用户名要包含字母和数字", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    public void initView() {

        // Every view below is found by resource name through AppInfoUtil, so these names must
        // match the layout's ids exactly.
        id_register_tiaokuan = (TextView) findViewById(AppInfoUtil.getResourceId("id_register_tiaokuan", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        // Opens the terms page in HelpActivity and closes this screen.
        id_register_tiaokuan.setOnClickListener(new RegisterActivity$1(this));

        mEdtPass = (EditText) findViewById(AppInfoUtil.getResourceId("id_register_password", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        // Each field gets its own watcher instance, which tells the two fields apart by view id.
        mEdtPass.addTextChangedListener(new MyRegisterTextWatch(this, mEdtPass));
        mEdtName = (EditText) findViewById(AppInfoUtil.getResourceId("id_register_userName", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        mEdtName.addTextChangedListener(new MyRegisterTextWatch(this, mEdtName));
        mBtnRegister = (Button) findViewById(AppInfoUtil.getResourceId("btn_register", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        // This activity handles clicks for register, quick register, help and the login link;
        // onClick dispatches on the view id.
        mBtnRegister.setOnClickListener(this);
        id_register_quickReg = (TextView) findViewById(AppInfoUtil.getResourceId("id_register_quickReg", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_register_quickReg.setOnClickListener(this);
        register_iv_help = (ImageView) findViewById(AppInfoUtil.getResourceId("id_register_iv_help", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        register_iv_help.setOnClickListener(this);
        id_register_toLgin = (TextView) findViewById(AppInfoUtil.getResourceId("id_register_toLgin", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_register_toLgin.setOnClickListener(this);

        id_register_deleteName = (ImageView) findViewById(AppInfoUtil.getResourceId("id_register_deleteName", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        // Both clear icons start hidden; the text watcher shows them once a field has text and
        // hides them again when it empties.
        id_register_deleteName.setVisibility(View.GONE);
        id_register_deleteName.setOnClickListener(new RegisterActivity$2(this));
        id_register_deletePassword = (ImageView) findViewById(AppInfoUtil.getResourceId("id_register_deletePassword", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
        id_register_deletePassword.setVisibility(View.GONE);
        id_register_deletePassword.setOnClickListener(new RegisterActivity$3(this));
    }

    public boolean isNameAviable() {
        // Blank or whitespace-only names take focus and fail.
        if (TextUtils.isEmpty(mEdtName.getText().toString().trim())) {
            mEdtName.requestFocus();
            return false;
        }
        if (mEdtName.getText().toString().trim().isEmpty()) {
            mEdtName.requestFocus();
            return false;
        }
        // Length counts the untrimmed text, so " abcde" with a leading space passes as 6
        // characters while "abcde" fails; no focus is requested for this case.
        if (mEdtName.getText().toString().length() < 6) {
            return false;
        }
        return true;
    }

    public boolean isPassAviable() {
        // The password is trimmed before measuring, so "  abc12  " counts as 5 characters and
        // fails; blank input also fails here and takes focus.
        if (mEdtPass.getText().toString().trim().length() < 6) {
            mEdtPass.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mEdtPass.getText().toString().trim())) {
            mEdtPass.requestFocus();
            return false;
        }
        if (mEdtPass.getText().toString().trim().isEmpty()) {
            mEdtPass.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Reports the user backing out with code 0 before the activity closes.
        if (sdkResultCallBack != null) {
            sdkResultCallBack.onFailture(0, "退出注册");
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // The ifs below are independent, each comparing the clicked view's id with the id looked
        // up for a different resource name.
        if (v.getId() == AppInfoUtil.getResourceId("id_register_toLgin", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
            // Marks this departure as in-app so onUserLeaveHint does not set the home-finish flag
            // for it.
            isNotSetHomeFinish = true;
            startActivity(new Intent(this, LoginActivity.class));
            finish();

        }
        if (v.getId() == AppInfoUtil.getResourceId("btn_register", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
            // canRegister has already shown the reason, and the controls stay enabled.
            if (!canRegister()) {
                return;
            }
            final String name = mEdtName.getText().toString();
            final String pass = mEdtPass.getText().toString();

            // All-digit names stop here; getIsAllDigit has already shown the toast.
            if (getIsAllDigit(name)) {
                return;
            }
            // Disables the navigation links, help icon and register button so no second request or
            // screen change starts while this one is pending.
            id_register_tiaokuan.setEnabled(false);
            id_register_quickReg.setEnabled(false);
            id_register_toLgin.setEnabled(false);
            register_iv_help.setEnabled(false);
            mBtnRegister.setEnabled(false);
            waitDialog.show();
            if (name.equals(autoUserName) && pass.equals(autoPassWord)) {
                RequestParams params = new RequestParams();

                // Appending an empty string turns the app id into a String for RequestParams.
                params.put("appid", AppInfoUtil.getAppId(this) + "");
                params.put("username", name);
                params.put("password", pass);
                params.put("channelId", AppInfoUtil.getAdKey(this));
                params.put("deviceId", AppInfoUtil.getDeviceId(this));
                params.put("sversion", DeviceInfo.getChannelCode());
                params.put("integrateWx", AppInfoUtil.getIntegrateWx(this));
                // The watchdog starts before the post; if the wait dialog is still showing 3
                // seconds later it reports failure and re-enables the controls.
                new RegisterActivity$4(this).start();

                // The response handler is given the entered name.
                AsyncHttpHelper.post(ApiConfig.baseUrl + "/api/login"
                        , params, new RegisterActivity$5(this, name));


            } else {
                RequestParams params = new RequestParams();

                params.put("appid", AppInfoUtil.getAppId(this) + "");

                params.put("username", name);

                params.put("password", pass);
                params.put("channelId", AppInfoUtil.getAdKey(this));

                params.put("deviceId", AppInfoUtil.getDeviceId(this));
                params.put("sversion", DeviceInfo.getChannelCode());
                // Logs the request fields except the password.
                LogUtil.log("RegisterActivity", "onClick: " + AppInfoUtil.getAppId(this) + "-" + name + "-" + AppInfoUtil.getAdKey(this) + "-" + AppInfoUtil.getDeviceId(this));
                params.put("integrateWx", AppInfoUtil.getIntegrateWx(this));
                // Same 3-second watchdog as the login path, with its own runnable.
                new RegisterActivity$6(this).start();
                AsyncHttpHelper.post(ApiConfig.baseUrl + "/api/register"
                        , params, new RegisterActivity$7(this, name));
            }
        }
        if (v.getId() == AppInfoUtil.getResourceId("id_register_quickReg", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
            // Quick register shows the wait dialog but leaves the controls enabled, so its
            // watchdog re-enables only the register button.
            waitDialog.show();
            //一键注册
            RequestParams params = new RequestParams();
            // Sends only the app, channel and device ids; this path uses no entered name or
            // password.
            params.put("appid", AppInfoUtil.getAppId(this) + "");
            params.put("channelId", AppInfoUtil.getAdKey(this));

            params.put("deviceId", AppInfoUtil.getDeviceId(this));

            new RegisterActivity$8(this).start();
            AsyncHttpHelper.post(ApiConfig.baseUrl + "/api/quickreg"
                    , params, new RegisterActivity$9(this));
        }
        if (v.getId() == AppInfoUtil.getResourceId("id_register_iv_help", "id",
                SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
            // Opens help with "register" as the origin and closes this screen.
            Intent intent = new Intent(RegisterActivity.this, HelpActivity.class);
            intent.putExtra("intent","help");
            intent.putExtra("from","register");
            RegisterActivity.this.startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the set loaded in onResume, which always runs before onPause.
        AppInfoUtil.setHistoryUsernameSet(this, historyUserName);
        // A pause while the screen is off records home-finish value 2.
        if (!powerManager.isScreenOn()) {
            AppInfoUtil.setIsHomeFinish(this, 2);
        }
        // Finishing on every pause means locking the screen, leaving the app or opening another
        // activity always ends this screen.
        finish();
        LogUtil.log(TAG, "onPause: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        historyUserName = AppInfoUtil.getHistoryUsernameSet(this);
        // Resets the help-activity marker to 0 whenever this screen returns to the foreground.
        AppInfoUtil.setIsHelpActivity(this, 0);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Android calls this when the user leaves by their own action, such as pressing Home; the
        // flag suppresses the mark once for the login jump.
        if (!isNotSetHomeFinish) {
            AppInfoUtil.setIsHomeFinish(this, 2);
            LogUtil.log(TAG, "onUserLeaveHint: ");
        }
        // Cleared after one use so later departures are marked again.
        isNotSetHomeFinish = false;
    }

    /**
     * Static, so it keeps no hidden outer reference; the activity and the watched view are passed
     * in.
     */
    static class MyRegisterTextWatch implements TextWatcher {

        public MyRegisterTextWatch(RegisterActivity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        /**
         * Android calls beforeTextChanged and onTextChanged first, so when this runs temp holds
         * the text before the edit and onChangeTemp the text after it.
         */
        public void afterTextChanged(Editable s) {

            if (this.view.getId() == AppInfoUtil.getResourceId("id_register_userName", "id",
                    SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
                this.editStart = this.activity.mEdtName.getSelectionStart();
                this.editEnd = this.activity.mEdtName.getSelectionEnd();
                // Trims only when the text before the edit was already over 20 characters: with 21
                // characters and one more typed, the character before the cursor is removed.
                // Deleting from s fires the watchers again with the shortened text.
                if (this.temp.length() > 20) {
                    Toast.makeText(this.activity, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(this.editStart - 1, this.editEnd);
                    int temp = this.editStart;
                    this.activity.mEdtName.setSelection(temp);
                }
                // Shown for any change, then hidden below if the field has become empty.
                this.activity.id_register_deleteName.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(this.onChangeTemp)) {
                    // Text failing the letters-and-digits pattern loses the character just before
                    // the cursor, which is the one typed when typing at the cursor.
                    if (!RegexUtil.matches(this.onChangeTemp.toString(), "^[A-Za-z0-9]+")) {
                        ToastUtils.showToast(this.activity, "只能包含字母或数字");
                        s.delete(this.editStart - 1, this.editEnd);
                        int temp = this.editStart;
                        this.activity.mEdtName.setSelection(temp);
                    }
                }else{
                    this.activity.id_register_deleteName.setVisibility(View.GONE);
                }
                // Called for its focus side effect; the result is ignored, and submission checks
                // again through canRegister.
                this.activity.isNameAviable();
            }
            // Same filtering for the password field, with its own clear icon and isPassAviable.
            if (this.view.getId() == AppInfoUtil.getResourceId("id_register_password", "id",
                    SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
                this.editStart = this.activity.mEdtPass.getSelectionStart();
                this.editEnd = this.activity.mEdtPass.getSelectionEnd();
                if (this.temp.length() > 20) {
                    Toast.makeText(this.activity, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    s.delete(this.editStart - 1, this.editEnd);
                    int temp = this.editStart;
                    this.activity.mEdtPass.setSelection(temp);
                }
                this.activity.id_register_deletePassword.setVisibility(View.VISIBLE);


                if (!TextUtils.isEmpty(this.onChangeTemp)) {
                    if (!RegexUtil.matches(this.onChangeTemp.toString(), "^[A-Za-z0-9]+")) {
                        ToastUtils.showToast(this.activity, "只能包含字母或数字");
                        s.delete(this.editStart - 1, this.editEnd);
                        int temp = this.editStart;
                        this.activity.mEdtPass.setSelection(temp);
                    }
                }else{
                    this.activity.id_register_deletePassword.setVisibility(View.GONE);
                }
                this.activity.isPassAviable();
            }
            if (this.view.getId() == AppInfoUtil.getResourceId("id_register_iv_help", "id",
                    SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
                Intent intent = new Intent(this.activity, HelpActivity.class);
                intent.putExtra("intent", "help");
                this.activity.startActivity(intent);
            }
        }

        /**
         * Keeps the text before the edit for the length limit check.
         */
        public void beforeTextChanged(CharSequence temp, int start, int count, int after) {
            this.temp = temp;
        }

        /**
         * Keeps the text after the edit for the emptiness and pattern checks.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.onChangeTemp = s;
        }

        final RegisterActivity activity;
        private CharSequence temp;
        private CharSequence onChangeTemp;
        /**
         * Cursor range read in afterTextChanged; deletions remove from editStart - 1 up to
         * editEnd.
         */
        private int editStart;
        private int editEnd;
        private View view;
    }
}
