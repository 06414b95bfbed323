package com.meltavio.sdk.library.dengluzhuce.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.utils.AppInfoUtil;

class LoginActivity$MyListAdapter extends BaseAdapter {

	final LoginActivity activity;

	LoginActivity$MyListAdapter(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public int getCount() {
		return activity.userNameList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
						ViewGroup parent) {
		LoginActivity$MyListAdapter$ViewHolder holder = null;
		if (convertView == null) {
			holder = new LoginActivity$MyListAdapter$ViewHolder(this);
			convertView = View.inflate(SdkInit.getSdkInitActivtiy(), AppInfoUtil
							.getResId("hand_layout_name_list", "layout", SdkInit
											.getSdkInitActivtiy().getPackageName(),
									SdkInit.getSdkInitActivtiy()), null);
			holder.nameText = (TextView) convertView
					.findViewById(AppInfoUtil.getResId(
							"id_layoutnamelist_text", "id", SdkInit
									.getSdkInitActivtiy().getPackageName(),
							SdkInit.getSdkInitActivtiy()));
			holder.deleteButton = (ImageView) convertView
					.findViewById(AppInfoUtil.getResId(
							"id_layoutnamelist_delete", "id",
							SdkInit.getSdkInitActivtiy().getPackageName(),
							SdkInit.getSdkInitActivtiy()));
			convertView.setTag(holder);
		} else {
			holder = (LoginActivity$MyListAdapter$ViewHolder) convertView.getTag();
		}
		// 复用的行也要绑定当前位置
		holder.deleteButton
				.setOnClickListener(new LoginActivity$MyListAdapter$DeleteItemListener(this, position));
		holder.nameText.setText(activity.userNameList.get(position));

		return convertView;
	}

}
