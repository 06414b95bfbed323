/*
 * Writes values through one set of AppInfoUtil setters and reads them back through differently
 * named getters, showing which names share storage. The second test feeds history entries in a
 * digit#name form and checks ordering, duplicate handling, removal and a legacy migration flag.
 * The third runs AppInitializer, checks the settings it stores, then signs a prepay request with
 * the stored key and a saved token.
 */
package com.meltavio.sdk.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.meltavio.sdk.library.application.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

/** The stored values the login, pay and settings jobs read back under other names. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoUtilTest {
    /**
     * Robolectric gives each test a fresh Application, so values saved in one test do not reach
     * the next.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginResultSavedUnderOneNameIsReadUnderTheOthers() {
        // as the login handlers save it
        AppInfoUtil.saveUserId(context, "42");
        AppInfoUtil.saveToken(context, "tok");
        AppInfoUtil.setUsername(context, "alice");
        AppInfoUtil.setLastPassword(context, "pw");
        AppInfoUtil.saveHistoryEntry(context, "alice&3", "pw3");
        AppInfoUtil.saveLoginFlag(context, "Y");

        // as SdkInit, the login pages, the setting page and the pay page read it
        assertEquals("42", AppInfoUtil.getUserId(context));
        assertEquals("tok", AppInfoUtil.getUserToken(context));
        assertEquals("tok", AppInfoUtil.getSessionToken(context));
        // getLastLoginAccount returns the token, not the user name, so it reads what saveToken
        // wrote.
        assertEquals("tok", AppInfoUtil.getLastLoginAccount(context));
        assertEquals("alice", AppInfoUtil.getLastUsername(context));
        assertEquals("alice", AppInfoUtil.getLoginName(context));
        assertEquals("alice", AppInfoUtil.getCurrentUserName(context));
        assertEquals("alice", AppInfoUtil.getUserName(context));
        assertEquals("pw", AppInfoUtil.getLoginPassword(context));
        // History passwords are keyed by the full name&suffix string, as in alice&3, apart from
        // the password setLastPassword stores.
        assertEquals("pw3", AppInfoUtil.getAccountPassword(context, "alice&3"));
        assertEquals("pw3", AppInfoUtil.getSavedPassword(context, "alice&3"));
        assertEquals("Y", AppInfoUtil.getOtherLogin(context));

        // switching account clears what the pay page checks
        AppInfoUtil.setAccountInfo(context, "");
        // Clearing account info with an empty string leaves the token reading back as an empty
        // string, not null.
        assertEquals("", AppInfoUtil.getUserToken(context));
    }

    @Test
    public void historyAccountsAreListedNewestFirstAndRemoved() {
        AppInfoUtil.saveHistoryUsernames(context,
                new HashSet<String>(Arrays.asList("2#carol&2", "0#alice&3", "1#bob&0", "0#alice&3")));
        // Saving an account whose name already has a record adds no entry, so the set still counts
        // three.
        AppInfoUtil.saveAccount(context, "bob&0", "pb");

        assertEquals(Arrays.asList("0#alice&3", "1#bob&0", "2#carol&2"), AppInfoUtil.getUserRecords(context));
        assertEquals(3, AppInfoUtil.getAccountSet(context).size());

        AppInfoUtil.removeHistoryEntry(context, "bob&0");
        // After removal the stored credential reads back as an empty string, not null.
        assertEquals("", AppInfoUtil.getStoredCredential(context, "bob&0"));

        // names of the older login page are moved over once
        AppInfoUtil.saveUserNameSet(context, new HashSet<String>(Arrays.asList("old")));
        // hasLegacyHistory is true once the old name set holds a name, and
        // setNeedMigrateAccounts(false) below turns it false.
        assertTrue(AppInfoUtil.hasLegacyHistory(context));
        assertTrue(AppInfoUtil.getMigrateAccounts(context).contains("old"));
        AppInfoUtil.setNeedMigrateAccounts(context, false);
        assertFalse(AppInfoUtil.hasLegacyHistory(context));
    }

    @Test
    public void settingsReadBackAsSdkConfigInitializerStoredThem() throws Exception {
        // init loads the SDK settings into storage, and the expected values below come from the
        // configuration it reads, so they change with it.
        AppInitializer.getInstance().init(context);

        assertEquals("com.jalmerex.lhty.UnityProjectActivity", AppInfoUtil.getGameActivityName(context));
        assertEquals("standinappkey1001", AppUtil_OuterAccess.getHmAppKey(context));
        assertEquals("wxstandin1001", AppInfoUtil.getWxAppId(context));
        assertEquals("standinwxsecret", AppInfoUtil.getWxAppSecret(context));
        assertEquals("1", AppInfoUtil.getIntegrateWx(context));
        // The login type and own-SDK flag read back as ints, while the WeChat integrate flag is
        // the string "1".
        assertEquals(1, AppInfoUtil.getLoginType(context));
        assertEquals(0, AppInfoUtil.getUseOwnSdk(context));

        // the pay order is signed with the stored app key and token
        AppInfoUtil.saveToken(context, "tok");
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertTrue(AppUtil_OuterAccess.getRequestParams_prepay(activity, "", "", 6.0, "", "", "", 0, 0, null, "test")
                .toString().contains("&sign=68900b45c0bbc5d4d798465bec96da9f&"));
    }
}
