package com.meltavio.sdk.library.view.loginandsetting;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

/**
 * Lists the saved "name&type" history entries, newest first.
 */
class LoginViewHandler$HistoricalUsernameListAdapter extends BaseAdapter {
	final LoginViewHandler this$0;

	LoginViewHandler$HistoricalUsernameListAdapter(LoginViewHandler this$0) {
		this.this$0 = this$0;
	}

	@Override
	public int getCount() {
		return (this$0.hisUsernameLists != null && !this$0.hisUsernameLists
				.isEmpty()) ? this$0.hisUsernameLists.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the string; callers index hisUsernameLists themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LoginViewHandler$HistoricalUsernameListAdapter$ViewHolder holder = null;
		// A new row is inflated and its holder stored as the tag; a recycled row reuses the tag.
		if (convertView == null) {
			holder = new LoginViewHandler$HistoricalUsernameListAdapter$ViewHolder(
					LoginViewHandler$HistoricalUsernameListAdapter.this);
			convertView = View.inflate(this$0.loginViewActivity, AppInfoUtil.getResourceId(
					"hand_layout_changeaccount_name_list", "layout",
					this$0.loginViewActivity.getPackageName(),
					this$0.loginViewActivity), null);
			holder.icon = (ImageView) convertView.findViewById(AppInfoUtil.getResourceId(
					"id_layoutnamelist_icon", "id",
					this$0.loginViewActivity.getPackageName(),
					this$0.loginViewActivity));
			holder.textView = (TextView) convertView.findViewById(AppInfoUtil.getResourceId(
					"id_layoutnamelist_text", "id",
					this$0.loginViewActivity.getPackageName(),
					this$0.loginViewActivity));
			holder.imageView = (ImageView) convertView
					.findViewById(AppInfoUtil.getResourceId("id_layoutnamelist_delete", "id", this$0.loginViewActivity.getPackageName(), this$0.loginViewActivity));
			convertView.setTag(holder);
		} else {
			holder = (LoginViewHandler$HistoricalUsernameListAdapter$ViewHolder) convertView
					.getTag();
		}
		// 复用的条目也要更新删除按钮对应的位置
		holder.imageView
				.setOnClickListener(new LoginViewHandler$HistoricalUsernameListAdapter$DeleteItemListener(
						LoginViewHandler$HistoricalUsernameListAdapter.this,
						position));

		String name = this$0.hisUsernameLists.get(position);
		// Every entry must contain "&", or lastIndexOf gives -1 and substring throws.
		String data = name.substring(0, name.lastIndexOf("&"));
		LogUtil.log(this$0.TAG, position + "--" + data);
		if (!TextUtils.isEmpty(data)) {
			holder.textView.setText(data);
			// The type suffix picks the icon; an unknown suffix keeps whatever icon the recycled
			// row had.
			if (name.endsWith("&0")) {
				holder.icon
						.setImageResource(AppInfoUtil.getResourceId(
								"hand_login_account_icon_phone", "mipmap",
								this$0.loginViewActivity.getPackageName(),
								this$0.loginViewActivity));
			} else if (name.endsWith("&1")) {
				holder.icon.setImageResource(AppInfoUtil.getResourceId(
						"hand_login_account_icon_tourist", "mipmap",
						this$0.loginViewActivity.getPackageName(),
						this$0.loginViewActivity));
			} else if (name.endsWith("&2")) {
				holder.icon.setImageResource(AppInfoUtil.getResourceId(
						"hand_login_account_icon_wx", "mipmap",
						this$0.loginViewActivity.getPackageName(),
						this$0.loginViewActivity));
			} else if (name.endsWith("&3")) {
				holder.icon.setImageResource(AppInfoUtil.getResourceId(
						"hand_login_account_icon_account", "mipmap",
						this$0.loginViewActivity.getPackageName(),
						this$0.loginViewActivity));
			}
		}
		return convertView;
	}
}
