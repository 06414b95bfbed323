/*
 * Reuses one static Toast: the first call creates it from that context, and later calls only
 * change its text. Nothing is shown while suppressed is true.
 */
package com.meltavio.sdk.library.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	private static boolean suppressed = false;
	public static Toast toast =null;
	public static void showToast(Context context,String showInfo) {
		if(suppressed)
		{
			return;
		}else
		{
			if(toast==null){
				toast = Toast.makeText(context, showInfo,
						Toast.LENGTH_LONG);
			}else{
				toast.setText(showInfo);
			}
			toast.show();
		}
	}
}
