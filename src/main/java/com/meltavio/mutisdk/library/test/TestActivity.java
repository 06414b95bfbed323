/*
 * Test screen that shows the activity_test layout and, from requestPermission, asks the
 * PermissionChecker singleton to check permissions.
 */
package com.meltavio.mutisdk.library.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.meltavio.sdk.library.permission.PermissionChecker;

public class TestActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
	}
	/**
	 * The single View parameter matches the signature Android requires for a method named in a
	 * layout's android:onClick attribute.
	 */
	public void requestPermission(View v){
		PermissionChecker.getInstance().checkPermissions();
	}
}
