/*
 * Process-wide holder for the active MultiSdkInterface, created lazily with double-checked locking
 * on a volatile field.
 */
package com.meltavio.mutisdk.library.api;

public class MultiSdkInterfaceImpl {

	private MultiSdkInterface multiSdkInterface;

	private static volatile MultiSdkInterfaceImpl instance = null;

	private MultiSdkInterfaceImpl() {

	}

	public static MultiSdkInterfaceImpl getInstance() {
		if (instance == null) {
			synchronized (MultiSdkInterfaceImpl.class) {
				if (instance == null) {
					instance = new MultiSdkInterfaceImpl();
				}
			}
		}
		return instance;
	}

	public MultiSdkInterface getMultiSdkInterface() {
		// When nothing has been set, a fresh MultiSdkInterfaceNull is returned on each call, so
		// callers never receive null.
		return multiSdkInterface == null ? new MultiSdkInterfaceNull()
				: multiSdkInterface;
	}

	public void setMultiSdkInterface(MultiSdkInterface multiSdkInterface) {
		this.multiSdkInterface = multiSdkInterface;
	}

}
