/*
 * Server-side Binder stub that turns incoming transactions into calls on the two KeepAliveStarter
 * methods, which a subclass implements. The constructor registers this object under DESCRIPTOR, so
 * a caller in the same process gets it back directly. onTransact matches the code, checks the
 * interface token, runs the method and writes an empty no-exception reply.
 */
package com.meltavio.sdk.library.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class StrongServiceStub extends Binder implements KeepAliveStarter {

    private static final String DESCRIPTOR = "com.meltavio.sdk.library.aidl.StrongService";

    /**
     * A client proxy must send these same values: start is the first call code and stop is the
     * next one.
     */
    private static final int CODE_START = IBinder.FIRST_CALL_TRANSACTION + 0;
    private static final int CODE_STOP = IBinder.FIRST_CALL_TRANSACTION + 1;

    public StrongServiceStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case CODE_START:
                // enforceInterface throws SecurityException when the parcel was written for a
                // different descriptor, so the method is never run.
                data.enforceInterface(DESCRIPTOR);
                this.startService();
                reply.writeNoException();
                return true;
            case CODE_STOP:
                data.enforceInterface(DESCRIPTOR);
                this.stopService();
                reply.writeNoException();
                return true;
        }
        // Codes other than the three handled above go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
