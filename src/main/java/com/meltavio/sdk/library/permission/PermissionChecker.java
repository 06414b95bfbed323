/*
 * Reads the permissions declared in the app's manifest and checks each one against the context
 * SdkInit saved. Those not yet granted are gathered and requested together in one dialog.
 */
package com.meltavio.sdk.library.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.meltavio.sdk.library.app.SdkInit;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查清单里申请的权限，还没有授予的向 SDK 当前的界面（SdkInit 保存的 Activity）申请
 */
public class PermissionChecker {
	private static PermissionChecker instance;

	public static synchronized PermissionChecker getInstance() {
		if (instance == null) {
			instance = new PermissionChecker();
		}
		return instance;
	}

	public void checkPermissions() {
		Context context = SdkInit.getSdkInitActivtiy();
		List<String> denied = new ArrayList<String>();
		try {
			String[] requested = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_PERMISSIONS).requestedPermissions;
			for (String permission : requested) {
				// Each permission is checked separately, so only the missing ones go into the
				// request.
				if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
					denied.add(permission);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// When the package cannot be found the list stays empty, so no request is made.
			e.printStackTrace();
		}
		// Only an Activity can show the permission dialog. Request code 1 is the value that comes
		// back in that activity's onRequestPermissionsResult.
		if (!denied.isEmpty() && context instanceof Activity) {
			((Activity) context).requestPermissions(denied.toArray(new String[denied.size()]), 1);
		}
	}
}
