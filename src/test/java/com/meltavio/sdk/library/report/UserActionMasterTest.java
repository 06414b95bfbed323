/*
 * Clears the UserActionMaster singleton's held context by reflection, sets the toutiao flag and
 * caches an id, then inits the master with this test's Application. It dispatches activity events
 * 111 and 112 around events 11, 12 and two 13s, and compares the log lines tagged GameReportHelper
 * or QiLinTrans with an expected list. Only four lines are expected: event 12, the pay with
 * pay_is_success "0" and both activity events log nothing under these tags, and each register or
 * purchase line is followed by its upload line.
 */
package com.meltavio.sdk.library.report;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.utils.AppInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The events the login handlers and MultiSdkHandler's pay and lifecycle calls dispatch reach the
 * attribution stand-ins in order when the toutiao flag and the aiqiyi id are set.
 */
@RunWith(RobolectricTestRunner.class)
public class UserActionMasterTest {

    /**
     * Type, channel and currency are empty, yet the expected log shows currency=¥ and amount=6, so
     * the dispatcher fills a currency and prints the 6.0 amount without decimals.
     */
    private static HashMap<String, String> pay(String success) {
        HashMap<String, String> extra = new HashMap<String, String>();
        extra.put("content_type", "");
        extra.put("content_id", "gold60");
        extra.put("content_name", "60 gold");
        extra.put("content_num", "1");
        extra.put("pay_channel", "");
        extra.put("pay_currency", "");
        extra.put("pay_amount", 6.0 + "");
        extra.put("pay_is_success", success);
        return extra;
    }

    @Test
    public void registerLoginAndPayReachTheAttributionServicesInOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the singleton keeps the first Application it was given; each test here has a new one
        Field held = UserActionMaster.class.getDeclaredField("context");
        held.setAccessible(true);
        // With the field null, the init below stores this test's Application instead of one from
        // an earlier test.
        held.set(UserActionMaster.getInstance(), null);
        AppInfoUtil.setIsOpenJrttData(context, 1);
        // The cached value is the app name each uploadTrans line carries.
        CacheHandler.getInstance().setCachedValue("qilin1001");
        UserActionMaster master = UserActionMaster.getInstance().init(context);
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        HashMap<String, String> tourist = new HashMap<>();
        tourist.put("userid", "100001");
        tourist.put("method", "tourist");
        tourist.put("is_success", "1");
        master.dispatchActivityEvent(activity, 111, null);
        master.dispatchEvent(11, tourist);
        master.dispatchEvent(12, tourist);
        master.dispatchEvent(13, pay("0"));
        master.dispatchEvent(13, pay("1"));
        master.dispatchActivityEvent(activity, 112, null);

        List<String> events = new ArrayList<>();
        // ShadowLog collects every log call made during the test; filtering by the two tags drops
        // other SDK logging.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("GameReportHelper") || item.tag.equals("QiLinTrans")) {
                events.add(item.msg);
            }
        }
        assertEquals(Arrays.asList(
                "register method=tourist success=true",
                "uploadTrans app=qilin1001 event=register",
                "purchase type= name=60 gold id=gold60 num=1 channel= currency=¥ success=true amount=6",
                "uploadTrans app=qilin1001 event=purchase"), events);
    }
}
