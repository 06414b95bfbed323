/*
 * Demo screen whose public View-taking methods each exercise one SDK helper: file logging,
 * screenshots, a login flow with a result callback, and logging of device identifiers from
 * DeviceInfo. File logging goes through a FileLogger singleton; filePath calls init with this
 * activity before writing, while write2File writes without calling init. Two static helpers touch
 * no instance state: one blocks until the current process name is found, and one builds a dashless
 * UUID string from Build fields and the device serial.
 */
package com.meltavio.mutisdk.library.demo;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dornelor.klmj.R;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.config2.DeviceInfo;
import com.meltavio.sdk.library.dengluzhuce.wxlogin.WxLoginManager;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.FileLogger;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.ScreenshotHelper;

import java.util.UUID;

public class Demo2Activity extends Activity {


    public void filePath(View view) {
        // init is chained onto the singleton so this write happens right after setup with this
        // context.
        FileLogger.getInstance().init(this).write("helloword",0);
    }

    public void write2File(View view) {

        for(int i = 0; i < 10 ;i ++){
            // Writes ten lines numbered 0 to 9 through the same singleton, with no init call in
            // this handler.
            FileLogger.getInstance().write("helloworld======" + i,0);

        }
    }

    public void screenshot(View view) {
        new ScreenshotHelper().saveScreenshot(this);
    }

    public void testPermission(View view) {
    }

    public void testSdkWxLogin(View view) {
        // The outcome arrives only through this callback: success reads "username" from the
        // returned bundle, failure shows the error text.
        WxLoginManager.getInstance().login(this, new SdkResultCallBack() {
            @Override
            public void onSuccess(Bundle responseBundle) {
                Toast.makeText(Demo2Activity.this, "登录成功=" + responseBundle.getString("username"), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailture(int code, String error) {
                Toast.makeText(Demo2Activity.this, "登录失败=" + error, Toast.LENGTH_LONG).show();
            }
        });
    }


    public void devID(View view){
        LogUtil.log("devid","devid");

        // A failure here is only printed, so the toast and logs below still run with whatever
        // DeviceInfo returns.
        try {
            AppInfoUtil.loadDeviceId(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(Demo2Activity.this, "devid="+DeviceInfo.getIMEI(this), Toast.LENGTH_LONG).show();
        LogUtil.log("devid","devid="+DeviceInfo.getDeviceId(this));
        LogUtil.log("devid","getAndroidId="+DeviceInfo.getAndroidId(this));
        LogUtil.log("devid","getIMEI="+DeviceInfo.getIMEI(this));
        LogUtil.log("devid","getIMSI="+DeviceInfo.getIMSI(this));
        LogUtil.log("devid","getBrand="+DeviceInfo.getBrand());
        LogUtil.log("devid","getModel="+DeviceInfo.getModel());
        LogUtil.log("devid","getProvidersName="+DeviceInfo.getProvidersName(this));

    }

    // Polls every 100 ms until the current process appears in the running process list.
    private static String getProcessName(Context cxt) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = null;
        while (true) {
            // Compares each running process's pid with this process's pid; break stops at the
            // first match.
            for (ActivityManager.RunningAppProcessInfo proInfo : am.getRunningAppProcesses()) {
                if (proInfo.pid == android.os.Process.myPid()) {
                    processName = proInfo.processName;
                    break;
                }
            }
            // A null or empty name keeps the loop going; there is no timeout, so the caller blocks
            // until a name appears.
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                // An interrupt is printed and the loop continues rather than ending the wait.
                e.printStackTrace();
            }
        }
    }

    public static String getUniquePsuedoID() {
        LogUtil.log("devid", "devid=getUniquePsuedoID");
        // Each appended digit is a Build field's length modulo 10, so the result is "35" plus 13
        // digits, 15 characters; for example a BRAND of "google" has length 6 and adds the digit
        // 6.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10);
        String m_szLongID;
        try {
            // SERIAL is read by reflection; a missing field, a null value's toString, or any other
            // exception goes to the catch.
            String serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            LogUtil.log("devid", "devid=" + m_szDevIDShort.hashCode()+"==="+serial.hashCode());
            LogUtil.log("devid", "devid="+ new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString());
            LogUtil.log("devid", "devid="+ new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString());
            // The two int hash codes become the UUID's high and low 64-bit halves; both inputs
            // carry a "--" prefix that the logged UUIDs above do not.
            m_szLongID = new UUID(("--" + m_szDevIDShort).hashCode(), ("--" + serial).hashCode()).toString();
        } catch (Exception e) {
            // Fall back to a fixed placeholder serial
            LogUtil.log("devid", "devid=exception="+e.getMessage());
            LogUtil.log("devid", "devid="+ 2);
            // No "--" prefix is used here, so this value follows a different scheme from the
            // success path even for the same short ID.
            m_szLongID = new UUID(m_szDevIDShort.hashCode(), "serial".hashCode()).toString();
        }
        // Removing the dashes leaves the 32 hex digits of the UUID.
        m_szLongID = m_szLongID.replace("-", "");
        return m_szLongID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand_activity_demo2);

    }
}
