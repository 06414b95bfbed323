package com.meltavio.sdk.library.dengluzhuce.activity;

import android.text.TextUtils;
import android.view.View;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.utils.AppInfoUtil;

/**
 * Delete button of one history row. The position is fixed when the listener is built, so it must
 * match the row's current index.
 */
class LoginSelectActivity$HistoricalUsernameListAdapter$DeleteItemListener implements View.OnClickListener{
    final LoginSelectActivity$HistoricalUsernameListAdapter adapter;
    private int position;

    public LoginSelectActivity$HistoricalUsernameListAdapter$DeleteItemListener(LoginSelectActivity$HistoricalUsernameListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // Only clicks on the delete view act.
        if (view.getId() == AppInfoUtil.getResourceId("id_layoutnamelist_delete", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
            String entry;
            String removedName;
            String shownName;
            String firstEntry;
            String firstName;
            // With two or more entries, the first entry is still there after removal. With none,
            // nothing happens.
            if (this.adapter.activity.hisUsernameLists.size() > 1) {
                AppInfoUtil.removeHistoryAccount(this.adapter.activity, (String) this.adapter.activity.hisUsernameLists.get(this.position));
                entry = (String) this.adapter.activity.hisUsernameLists.get(this.position);
                // Entries are "name&type". lastIndexOf keeps an ampersand inside the name, so
                // "a&b&0" gives "a&b".
                removedName = entry.substring(0, entry.lastIndexOf("&"));
                this.adapter.activity.hisUsernameLists.remove(this.position);
                this.adapter.activity.historicalUsernameListAdapter.notifyDataSetChanged();
                shownName = this.adapter.activity.id_loginselect_page7_tv_changeaccount_text.getText().toString();
                // When the shown account was deleted, show the first remaining entry with its type icon.
                if (!TextUtils.isEmpty(shownName) && shownName.equals(removedName)) {
                    firstEntry = (String) this.adapter.activity.hisUsernameLists.get(0);
                    firstName = firstEntry.substring(0, firstEntry.lastIndexOf("&"));
                    this.adapter.activity.id_loginselect_page7_tv_changeaccount_text.setText(firstName);
                    // Suffix 0 uses the phone icon, 1 the tourist icon, 2 the wx icon and 3 the
                    // account icon. Any other suffix keeps the old icon.
                    if (firstEntry.endsWith("&0")) {
                        this.adapter.activity.id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_phone", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
                        return;
                    } else if (firstEntry.endsWith("&1")) {
                        this.adapter.activity.id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_tourist", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
                        return;
                    } else if (firstEntry.endsWith("&2")) {
                        this.adapter.activity.id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_wx", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
                        return;
                    } else if (firstEntry.endsWith("&3")) {
                        this.adapter.activity.id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_account", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
                        return;
                    } else {
                        return;
                    }
                }
                return;
            } else if (this.adapter.activity.hisUsernameLists.size() != 1) {
                return;
            } else {
                AppInfoUtil.removeHistoryAccount(this.adapter.activity, (String) this.adapter.activity.hisUsernameLists.get(this.position));
                this.adapter.activity.hisUsernameLists.remove(this.position);
                this.adapter.activity.historicalUsernameListAdapter.notifyDataSetChanged();
                if (this.adapter.activity.hisUsernameDialog != null && this.adapter.activity.hisUsernameDialog.isShowing()) {
                    this.adapter.activity.hisUsernameDialog.dismiss();
                }
                this.adapter.activity.id_loginselect_page7_tv_changeaccount_text.setText("");
                if (this.adapter.activity.hisUsernamePop != null && this.adapter.activity.hisUsernamePop.isShowing()) {
                    this.adapter.activity.hisUsernamePop.dismiss();
                }
                // Login type 15 goes back to page 4, and every other type goes back to page 1.
                if (LoginSelectActivity.selectLoginType == 15) {
                    this.adapter.activity.id_loginselect_login_page_4.setVisibility(0);
                } else {
                    this.adapter.activity.id_loginselect_login_page_1.setVisibility(0);
                }
                this.adapter.activity.id_loginselect_login_page_7.setVisibility(4);
                this.adapter.activity.id_loginselect_page1_iv_back.setVisibility(4);
            }
        }
    }
}
