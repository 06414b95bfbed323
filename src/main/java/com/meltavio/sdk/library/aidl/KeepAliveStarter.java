/*
 * Binder interface with a start call and a stop call, which StrongServiceStub dispatches from
 * incoming transactions.
 */
package com.meltavio.sdk.library.aidl;

import android.os.IInterface;

public interface KeepAliveStarter extends IInterface {

    void startService() ;

    void stopService() ;
}
