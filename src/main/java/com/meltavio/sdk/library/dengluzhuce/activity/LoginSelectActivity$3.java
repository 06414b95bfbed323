/*
 * Handles a tap on an entry in the saved-account history list. It strips the type suffix from the
 * entry at the tapped position and shows the bare name in the change-account text view. It also
 * sets the icon that matches the suffix, then closes whichever history popup or dialog is showing.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

class LoginSelectActivity$3 implements AdapterView.OnItemClickListener {
    final LoginSelectActivity activity;

    LoginSelectActivity$3(LoginSelectActivity loginSelectActivity) {
        this.activity = loginSelectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A null or empty history ignores the click entirely and leaves the popup open.
        if (this.activity.hisUsernameLists != null && this.activity.hisUsernameLists.size() > 0) {
            String usernames = (String) this.activity.hisUsernameLists.get(position);
            // Cutting at the last '&' keeps names that contain '&'. Example: "a&b&2" gives "a&b".
            // An entry with no '&' makes lastIndexOf return -1, and substring then throws
            // StringIndexOutOfBoundsException.
            String username = usernames.substring(0, usernames.lastIndexOf("&"));
            LogUtil.log(this.activity.TAG, new StringBuilder(String.valueOf(position)).append("--").append(username).toString());
            // An entry that is only a suffix, such as "&3", yields an empty name and leaves the
            // text and icon unchanged, but the popups below still close.
            if (!TextUtils.isEmpty(username)) {
                this.activity.id_loginselect_page7_tv_changeaccount_text.setText(username);
                // the suffix after the last '&' marks the account type and picks the icon
                if (usernames.endsWith("&0")) {
                    this.activity.id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_phone", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
                } else if (usernames.endsWith("&1")) {
                    this.activity.id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_tourist", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
                } else if (usernames.endsWith("&2")) {
                    this.activity.id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_wx", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
                } else if (usernames.endsWith("&3")) {
                    this.activity.id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_account", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
                }
            }
            // Both display forms are checked because the history may be shown either as a popup
            // window or as a dialog.
            if (this.activity.hisUsernamePop != null && this.activity.hisUsernamePop.isShowing()) {
                this.activity.hisUsernamePop.dismiss();
            }
            if (this.activity.hisUsernameDialog != null && this.activity.hisUsernameDialog.isShowing()) {
                this.activity.hisUsernameDialog.dismiss();
            }
        }
    }
}
