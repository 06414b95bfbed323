package com.meltavio.sdk.library.view.loginandsetting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.RegexUtil;
import com.meltavio.sdk.library.utils.ToastUtils;

/**
 * Limits the password field to 16 characters and to the listed character set, undoing the last
 * keystroke when either rule is broken.
 */
class LoginViewHandler$InputRegisterPswTextWatch implements TextWatcher {

	private CharSequence temp;
	private int editStart;
	private int editEnd;
	private CharSequence onChangeTemp;
	private View view;
	final LoginViewHandler this$0;

	public LoginViewHandler$InputRegisterPswTextWatch(LoginViewHandler this$0,View view) {
		this.this$0 = this$0;
		this.view = view;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (view.getId() == AppInfoUtil.getResourceId("id_loginselect_page5_et_setpsw", "id", this$0.loginViewActivity.getPackageName(), this$0.loginViewActivity)) {
			editStart = this$0.id_loginselect_page5_et_setpsw.getSelectionStart();
			editEnd = this$0.id_loginselect_page5_et_setpsw.getSelectionEnd();
			// temp holds the text from before the change, so this triggers once 17 characters
			// already existed before the edit.
			if (temp.length() > 16) {
				Toast.makeText(this$0.loginViewActivity, "你输入的字数已经超过了限制！",Toast.LENGTH_SHORT).show();
				// Removes the char just before the cursor, on the assumption that it is the one
				// just typed; with the cursor at 0 this start is -1.
				editable.delete(editStart - 1, editEnd);
				int wz = editStart;
				this$0.id_loginselect_page5_et_setpsw.setSelection(wz);
			}
			this$0.id_loginselect_page5_iv_reset.setVisibility(View.VISIBLE);
			// An empty field hides the reset button, which was made visible just above.
			if (!TextUtils.isEmpty(onChangeTemp)) {
				boolean isOk = RegexUtil.matches(onChangeTemp.toString(),
						"^[A-Za-z0-9`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c'\u3002\uff0c\u3001\uff1f]+");
				if (!isOk) {
					ToastUtils.show(this$0.loginViewActivity, "不能包含非法字符");
					editable.delete(editStart - 1, editEnd);
					int wz = editStart;
					this$0.id_loginselect_page5_et_setpsw.setSelection(wz);
				}
			}else {
				this$0.id_loginselect_page5_iv_reset.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		// Kept for the length check in afterTextChanged.
		temp = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The text after the change, checked against the allowed-character regex.
		onChangeTemp = s;
	}
}
