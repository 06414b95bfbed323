package com.meltavio.sdk.library.dengluzhuce.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.config2.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The forgot-password page as the login screen opens it (intent extra only, no "from"). */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void forgotPasswordPageLoadsAndItsOkSettingCloses() {
        Application app = RuntimeEnvironment.getApplication();
        new SdkInit(app);
        Intent intent = new Intent(app, HelpActivity.class).putExtra("intent", "forgetpassword");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        WebView web = help.findViewById(help.getResources().getIdentifier("id_help_wv", "id", help.getPackageName()));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(ApiConfig.baseUrl + "/account/forgetPassword.action?appid="));
        ((HelpActivity.LoginJs) shadowOf(web).getJavascriptInterface("usercenter")).okSetting();
        assertTrue(help.isFinishing());
    }
}
