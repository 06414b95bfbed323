package com.meltavio.sdk.library.dengluzhuce.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.RegexUtil;
import com.meltavio.sdk.library.utils.ToastUtils;

public class RegisterActivity$MyRegisterTextWatch implements TextWatcher {

	public RegisterActivity$MyRegisterTextWatch(RegisterActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	public void afterTextChanged(Editable s) {

		if (this.view.getId() == AppInfoUtil.getResourceId("id_register_userName", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			this.editStart = this.activity.mEdtName.getSelectionStart();
			this.editEnd = this.activity.mEdtName.getSelectionEnd();
			if (this.temp.length() > 20) {
				Toast.makeText(this.activity, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
				s.delete(this.editStart - 1, this.editEnd);
				int temp = this.editStart;
				this.activity.mEdtName.setSelection(temp);
			}
			this.activity.id_register_deleteName.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(this.onChangeTemp)) {
				if (!RegexUtil.matches(this.onChangeTemp.toString(), "^[A-Za-z0-9]+")) {
					ToastUtils.showToast(this.activity, "只能包含字母或数字");
					s.delete(this.editStart - 1, this.editEnd);
					int temp = this.editStart;
					this.activity.mEdtName.setSelection(temp);
				}
			}else{
				this.activity.id_register_deleteName.setVisibility(View.GONE);
			}
			this.activity.isNameAviable();
		}
		if (this.view.getId() == AppInfoUtil.getResourceId("id_register_password", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			this.editStart = this.activity.mEdtPass.getSelectionStart();
			this.editEnd = this.activity.mEdtPass.getSelectionEnd();
			if (this.temp.length() > 20) {
				Toast.makeText(this.activity, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
				s.delete(this.editStart - 1, this.editEnd);
				int temp = this.editStart;
				this.activity.mEdtPass.setSelection(temp);
			}
			this.activity.id_register_deletePassword.setVisibility(View.VISIBLE);


			if (!TextUtils.isEmpty(this.onChangeTemp)) {
				if (!RegexUtil.matches(this.onChangeTemp.toString(), "^[A-Za-z0-9]+")) {
					ToastUtils.showToast(this.activity, "只能包含字母或数字");
					s.delete(this.editStart - 1, this.editEnd);
					int temp = this.editStart;
					this.activity.mEdtPass.setSelection(temp);
				}
			}else{
				this.activity.id_register_deletePassword.setVisibility(View.GONE);
			}
			this.activity.isPassAviable();
		}
		if (this.view.getId() == AppInfoUtil.getResourceId("id_register_iv_help", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
			Intent intent = new Intent(this.activity, HelpActivity.class);
			intent.putExtra("intent", "help");
			this.activity.startActivity(intent);
		}
	}

	public void beforeTextChanged(CharSequence temp, int start, int count, int after) {
		this.temp = temp;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		this.onChangeTemp = s;
	}

	final RegisterActivity activity;
	private CharSequence temp;
	private CharSequence onChangeTemp;
	private int editStart;
	private int editEnd;
	private View view;
}
