/*
 * getDeviceIds starts the MSA SDK with this object as its listener. The SDK later calls OnSupport,
 * which passes the support flag and the OAID to the updater given at construction. A null supplier
 * gives a null OAID, and with a null updater the result is dropped.
 */
package com.meltavio.sdk.library.deviceid;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * 移动安全联盟（MSA）设备标识：取 OAID，结果交给 AppIdsUpdater
 */
public class MiitHelper implements IIdentifierListener {

    private AppIdsUpdater appIdsUpdater;

    public MiitHelper(AppIdsUpdater callback) {
        appIdsUpdater = callback;
    }

    public void getDeviceIds(Context context) {
        MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (appIdsUpdater != null) {
            appIdsUpdater.OnIdsAvalid(isSupport, supplier != null ? supplier.getOAID() : null);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(boolean isSupport, String oaid);
    }
}
