package com.meltavio.sdk.library.view.loginandsetting;

import android.text.TextUtils;
import android.view.View;

import com.meltavio.sdk.library.utils.AppInfoUtil;

/**
 * Deletes one saved account from the history list. deletePosition is fixed when the row is bound,
 * so it must be refreshed on each getView.
 */
class LoginViewHandler$HistoricalUsernameListAdapter$DeleteItemListener
		implements View.OnClickListener {
	private int deletePosition;
	final LoginViewHandler$HistoricalUsernameListAdapter this$1;

	public LoginViewHandler$HistoricalUsernameListAdapter$DeleteItemListener(
			LoginViewHandler$HistoricalUsernameListAdapter this$1,
			int deletePosition) {
		this.this$1 = this$1;
		this.deletePosition = deletePosition;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == AppInfoUtil.getResourceId(
				"id_layoutnamelist_delete", "id", this$1.this$0.loginViewActivity.getPackageName(),
				this$1.this$0.loginViewActivity)) {

			// With more than one entry the list stays open; removing the last entry resets the UI
			// to page 1 instead.
			if (this$1.this$0.hisUsernameLists.size() > 1) {

				AppInfoUtil.removeUsername(
						this$1.this$0.loginViewActivity,
						this$1.this$0.hisUsernameLists.get(deletePosition));
				String deleteUsername = this$1.this$0.hisUsernameLists
						.get(deletePosition);
				// Strips the "&digit" type suffix so it can be compared with the displayed name,
				// e.g. "abc&2" becomes "abc".
				deleteUsername = deleteUsername.substring(0,
						deleteUsername.lastIndexOf("&"));

				this$1.this$0.hisUsernameLists.remove(deletePosition);
				this$1.this$0.historicalUsernameListAdapter
						.notifyDataSetChanged();

				String username = this$1.this$0.id_loginselect_page7_tv_changeaccount_text
						.getText().toString();
				// If the deleted account was the one shown, the new head of the list (index 0) is
				// shown instead; its suffix picks the icon.
				if (!TextUtils.isEmpty(username)
						&& username.equals(deleteUsername)) {
					String showOrgin = this$1.this$0.hisUsernameLists.get(0);
					String data = showOrgin.substring(0,
							showOrgin.lastIndexOf("&"));
					this$1.this$0.id_loginselect_page7_tv_changeaccount_text
							.setText(data);
					// Suffix codes: &0 phone, &1 tourist, &2 wx, &3 account. Any other suffix
					// leaves the old icon in place.
					if (showOrgin.endsWith("&0")) {
						this$1.this$0.id_loginselect_page7_iv_changeaccount_icon
								.setImageResource(AppInfoUtil
										.getResourceId("hand_login_account_icon_phone",
												"mipmap",
												this$1.this$0.loginViewActivity
														.getPackageName(),
												this$1.this$0.loginViewActivity));
					} else if (showOrgin.endsWith("&1")) {
						this$1.this$0.id_loginselect_page7_iv_changeaccount_icon
								.setImageResource(AppInfoUtil
										.getResourceId("hand_login_account_icon_tourist",
												"mipmap",
												this$1.this$0.loginViewActivity
														.getPackageName(),
												this$1.this$0.loginViewActivity));
					} else if (showOrgin.endsWith("&2")) {
						this$1.this$0.id_loginselect_page7_iv_changeaccount_icon
								.setImageResource(AppInfoUtil
										.getResourceId("hand_login_account_icon_wx",
												"mipmap",
												this$1.this$0.loginViewActivity
														.getPackageName(),
												this$1.this$0.loginViewActivity));
					} else if (showOrgin.endsWith("&3")) {
						this$1.this$0.id_loginselect_page7_iv_changeaccount_icon
								.setImageResource(AppInfoUtil
										.getResourceId("hand_login_account_icon_account",
												"mipmap",
												this$1.this$0.loginViewActivity
														.getPackageName(),
												this$1.this$0.loginViewActivity));
					}
				}
			} else if (this$1.this$0.hisUsernameLists.size() == 1) {
				AppInfoUtil.removeUsername(
						this$1.this$0.loginViewActivity,
						this$1.this$0.hisUsernameLists.get(deletePosition));
				this$1.this$0.hisUsernameLists.remove(deletePosition);
				this$1.this$0.historicalUsernameListAdapter
						.notifyDataSetChanged();

				if (this$1.this$0.hisUsernameDialog != null
						&& this$1.this$0.hisUsernameDialog.isShowing()) {
					this$1.this$0.hisUsernameDialog.dismiss();
				}

				this$1.this$0.id_loginselect_page7_tv_changeaccount_text
						.setText("");

				if (this$1.this$0.hisUsernamePop != null
						&& this$1.this$0.hisUsernamePop.isShowing()) {
					this$1.this$0.hisUsernamePop.dismiss();
				}

				// With no saved accounts left, page 7 is hidden and page 1 is shown with no back
				// button.
				this$1.this$0.id_loginselect_login_page_1
						.setVisibility(View.VISIBLE);
				this$1.this$0.id_loginselect_login_page_7
						.setVisibility(View.INVISIBLE);
				this$1.this$0.id_loginselect_page1_iv_back
						.setVisibility(View.INVISIBLE);
			}
		}
	}
}
