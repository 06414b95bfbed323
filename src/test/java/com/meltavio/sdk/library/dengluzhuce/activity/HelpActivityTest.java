/*
 * Clicks through the login selector to its forgot-password link and checks that HelpActivity is
 * started. It then builds that activity from the captured intent. It reads the URL its WebView
 * last loaded and calls the JavaScript interface registered as usercenter directly, in place of
 * page script. Finally it expects the activity to be finishing.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** The forgot-password page as the login screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void forgotPasswordFromTheLoginScreenLoadsItsPageAndOkSettingCloses() {
        Application app = RuntimeEnvironment.getApplication();
        new SdkInit(app);
        LoginSelectActivity login = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        // Each click resolves the view by resource name, so these layouts must keep the page1,
        // page2 and page3 ids in this order for the chain to reach the link.
        click(login, "id_loginSelect_page1_more_ll");
        click(login, "id_loginselect_page2_ll_loginbyaccount");
        click(login, "id_loginselect_page3_tv_findpsw");
        // getNextStartedActivity removes the recorded intent, and the same intent builds
        // HelpActivity so its extras are the ones the login screen set.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        WebView web = help.findViewById(help.getResources().getIdentifier("id_help_wv", "id", help.getPackageName()));
        // Only the prefix up to appid= is checked, so the query values after it can change without
        // failing the test.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(ApiConfig.baseUrl + "/account/forgetPassword.action?appid="));
        ((HelpActivity.LoginJs) shadowOf(web).getJavascriptInterface("usercenter")).okSetting();
        assertTrue(help.isFinishing());
    }

    /**
     * getIdentifier returns 0 for an unknown name, so findViewById yields null and performClick
     * throws NullPointerException instead of a clear assertion message.
     */
    private static void click(Activity activity, String id) {
        activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
    }
}
