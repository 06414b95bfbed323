package com.meltavio.sdk.library.view.loginandsetting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meltavio.sdk.library.utils.AppInfoUtil;

class PhoneNumLoginTextWatch implements TextWatcher {
	final LoginViewHandler handler;
	private View view;
	public PhoneNumLoginTextWatch(LoginViewHandler handler, View view) {
		this.handler = handler;
		this.view = view;
	}
	private CharSequence temp;
	private int editStart;
	private int editEnd;
	private CharSequence onChangeTemp;
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		temp = s;
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		onChangeTemp = s;
		
	}
	@Override
	public void afterTextChanged(Editable s) {
		// Only the phone number field drives the reset button; the view id is resolved by name at
		// runtime.
		if (view.getId() == AppInfoUtil.getResourceId("id_loginselect_page4_et_phonenum","id",handler.loginViewActivity.getPackageName(),handler.loginViewActivity)){
			editStart = handler.id_loginselect_page4_et_phonenum.getSelectionStart();
		    editEnd = handler.id_loginselect_page4_et_phonenum.getSelectionEnd();
		    handler.id_loginselect_page4_iv_reset.setVisibility(View.VISIBLE);
		    // onChangeTemp holds the text from onTextChanged, so an emptied field hides the reset
		    // button again after it was shown above.
		    if (TextUtils.isEmpty(onChangeTemp)) {
		    	handler.id_loginselect_page4_iv_reset.setVisibility(View.GONE);///隐藏手机号重置按钮
		    }
		}
	}
}
