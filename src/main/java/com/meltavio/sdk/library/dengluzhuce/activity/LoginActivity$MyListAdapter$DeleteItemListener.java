package com.meltavio.sdk.library.dengluzhuce.activity;

import android.view.View;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.utils.AppInfoUtil;

class LoginActivity$MyListAdapter$DeleteItemListener implements View.OnClickListener {

	final LoginActivity$MyListAdapter adapter;
	private int position;

	public LoginActivity$MyListAdapter$DeleteItemListener(LoginActivity$MyListAdapter loginactivity_mylistadapter, int i) {
		adapter = loginactivity_mylistadapter;
		position = i;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == AppInfoUtil.getResId(
				"id_layoutnamelist_delete", "id", SdkInit
						.getSdkInitActivtiy().getPackageName(),
				SdkInit.getSdkInitActivtiy())) {

			if (adapter.activity.userNameSet != null) {
				adapter.activity.userNameSet.remove(adapter.activity.userNameList.get(position));
			}
			adapter.activity.userNameList.remove(position);
			adapter.activity.myListAdapter.notifyDataSetChanged();
			if (adapter.activity.userNameList.size() == 0 && adapter.activity.popupWindow != null
					&& adapter.activity.popupWindow.isShowing()) {
				adapter.activity.popupWindow.dismiss();
				adapter.activity.id_login_iv_indicator.setVisibility(View.VISIBLE);
				adapter.activity.id_login_iv_indicator_up.setVisibility(View.GONE);
			}

		}
	}

}
