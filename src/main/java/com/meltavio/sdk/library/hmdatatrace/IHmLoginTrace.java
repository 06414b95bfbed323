/*
 * Declares hooks called before a login and after it, the latter with the account.
 */
package com.meltavio.sdk.library.hmdatatrace;

import android.app.Activity;

public interface IHmLoginTrace {
	void onBefore(Activity activity);
	void onAfter(Activity activity, String account);
}
