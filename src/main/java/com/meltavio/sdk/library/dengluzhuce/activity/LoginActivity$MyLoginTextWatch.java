package com.meltavio.sdk.library.dengluzhuce.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.RegexUtil;
import com.meltavio.sdk.library.utils.ToastUtils;

public class LoginActivity$MyLoginTextWatch implements TextWatcher {

	private CharSequence onChangeTemp;
	private CharSequence temp;// 监听前的文本
	private int editStart;// 光标开始位置
	private int editEnd;// 光标结束位置
	private View view;
	final LoginActivity activity;

	public LoginActivity$MyLoginTextWatch(LoginActivity loginactivity, View view) {
		activity = loginactivity;
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
		temp = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
							  int count) {

		onChangeTemp = s;//将要改变的
	}

	@Override
	public void afterTextChanged(Editable s) {

			/** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
		if (view.getId() == AppInfoUtil.getResId("id_login_etName", "id",
				SdkInit.getSdkInitActivtiy().getPackageName(),
				SdkInit.getSdkInitActivtiy())) {
			editStart = activity.mEdtName.getSelectionStart();
			editEnd = activity.mEdtName.getSelectionEnd();
			if (temp.length() > 20) {
				Toast.makeText(activity, "你输入的字数已经超过了限制！",
						Toast.LENGTH_SHORT).show();
				s.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				activity.mEdtName.setSelection(tempSelection);
			}
			LogUtil.log("LoginActivity", "afterTextChanged: "+onChangeTemp);
			if (!TextUtils.isEmpty(onChangeTemp)&&!RegexUtil.matches(onChangeTemp.toString(),"^[A-Za-z0-9]+")) {//判断之后要改变的字符用正则是否只能匹配字母和数字
				ToastUtils.showToast(activity,"只能包含字母或数字");
				s.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				activity.mEdtName.setSelection(tempSelection);
			}
			activity.isNameAviable();
		}
		if (view.getId() == AppInfoUtil.getResId("id_login_etPassword",
				"id", SdkInit.getSdkInitActivtiy().getPackageName(),
				SdkInit.getSdkInitActivtiy())) {
			editStart = activity.mEdtPass.getSelectionStart();
			editEnd = activity.mEdtPass.getSelectionEnd();
			if (temp.length() > 20) {
				Toast.makeText(activity, "你输入的字数已经超过了限制！",
						Toast.LENGTH_SHORT).show();
				s.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				activity.mEdtPass.setSelection(tempSelection);
			}
			if (!TextUtils.isEmpty(onChangeTemp)&&!RegexUtil.matches(onChangeTemp.toString(),"^[A-Za-z0-9]+")) {//判断之后要改变的字符用正则是否只能匹配字母和数字
				ToastUtils.showToast(activity,"只能包含字母或数字");
				s.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				activity.mEdtPass.setSelection(tempSelection);
			}
			activity.isPassAviable();
		}
	}
}
