/*
 * Builds the channel SDK object for a channel id by reflection. loadSdk takes the class name from
 * SdkClassRegistry. When custom SDKs are enabled and CacheHandler holds a saved path, it uses that
 * saved string as the class name instead. It constructs the class through its Activity
 * constructor. If the mapping is missing without a custom override, or one of the caught
 * reflection exceptions occurs, it posts an error toast to the UI thread and returns a
 * MultiSdkInterfaceNull rather than null.
 */
package com.meltavio.sdk.library.reflect;

import android.app.Activity;
import android.text.TextUtils;

import com.meltavio.mutisdk.library.api.MultiSdkInterface;
import com.meltavio.mutisdk.library.api.MultiSdkInterfaceNull;
import com.meltavio.sdk.library.storage.CacheHandler;
import com.meltavio.sdk.library.utils.SdkSwitch;
import com.meltavio.sdk.library.utils.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class SdkLoader {
    public SdkLoader() {
    }

    public static MultiSdkInterface loadSdk(int channelId, Activity mainActivity) {
        String className;
        MultiSdkInterface newOne;
        newOne=null;
        className = SdkClassRegistry.classNames.get(channelId);
        LogUtil.log("MultiSdkReflUtil", className+"--"+CacheHandler.getInstance().getSavedPath());
        // When the mapping is missing but custom SDKs are on with a saved path, the empty branch
        // falls through so that path is loaded below.
        if (TextUtils.isEmpty(className)) {
            if (SdkSwitch.customSdkEnabled&&!TextUtils.isEmpty(CacheHandler.getInstance().getSavedPath())) {

            } else {
                mainActivity.runOnUiThread(new ConfigErrorToast(mainActivity));
                return new MultiSdkInterfaceNull();
            }
        }

        try {
            // Example: with customSdkEnabled true and a saved path, the saved name is loaded
            // whatever channelId is; otherwise the registry name is used, e.g. channelId 4 loads
            // OppoSdk.
            Class cls = Class.forName((SdkSwitch.customSdkEnabled&&!TextUtils.isEmpty(CacheHandler.getInstance().getSavedPath()))?CacheHandler.getInstance().getSavedPath():className);
            Constructor con = cls.getConstructor(new Class[]{Activity.class});
            newOne = (MultiSdkInterface) con.newInstance(new Object[]{mainActivity});
            return newOne;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Reached only after one of the caught reflection exceptions, whose stack trace has
        // already been printed.
        mainActivity.runOnUiThread(new InstanceErrorToast(mainActivity));
        return new MultiSdkInterfaceNull();
    }
}
