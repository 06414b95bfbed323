/*
 * Reacts to a pick from the saved-account list by showing that account in the change-account row,
 * then closing whichever list popup or dialog is open. Each entry has the form name&type: the text
 * before the last '&' becomes the label, and the trailing digit chooses the icon.
 */
package com.meltavio.sdk.library.view.loginandsetting;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

class HisUsernameItemClickListener implements AdapterView.OnItemClickListener{
    final LoginViewHandler loginViewHandler;

    HisUsernameItemClickListener(LoginViewHandler loginViewHandler) {
        this.loginViewHandler = loginViewHandler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns on a null or empty list. The position must index the same list the adapter
        // displays.
        if (this.loginViewHandler.hisUsernameLists == null || this.loginViewHandler.hisUsernameLists.size() <= 0) {
            return;
        }
        final String str = this.loginViewHandler.hisUsernameLists.get(position);
        // Keeps everything before the last '&', so a name may itself contain '&'. For "alice&3"
        // this gives "alice". An entry with no '&' makes lastIndexOf return -1, and substring then
        // throws.
        final String substring = str.substring(0, str.lastIndexOf("&"));
        LogUtil.log(this.loginViewHandler.TAG, String.valueOf(position) + "--" + substring);
        if (!TextUtils.isEmpty(substring)) {
            this.loginViewHandler.id_loginselect_page7_tv_changeaccount_text.setText(substring);
            // Suffixes &0 to &3 pick the phone, tourist, wx and account icons, and any other
            // suffix keeps the current icon. WxLoginHandler stores its entries with &2.
            if (str.endsWith("&0")) {
                this.loginViewHandler.id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_phone", "mipmap", this.loginViewHandler.loginViewActivity.getPackageName(), this.loginViewHandler.loginViewActivity));
            }
            else if (str.endsWith("&1")) {
                this.loginViewHandler.id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_tourist", "mipmap", this.loginViewHandler.loginViewActivity.getPackageName(), this.loginViewHandler.loginViewActivity));
            }
            else if (str.endsWith("&2")) {
                this.loginViewHandler.id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_wx", "mipmap", this.loginViewHandler.loginViewActivity.getPackageName(), this.loginViewHandler.loginViewActivity));
            }
            else if (str.endsWith("&3")) {
                this.loginViewHandler.id_loginselect_page7_iv_changeaccount_icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_account", "mipmap", this.loginViewHandler.loginViewActivity.getPackageName(), this.loginViewHandler.loginViewActivity));
            }
        }
        // Both the popup and the dialog are checked because either one may be showing the list.
        // They are closed even when the label was empty.
        if (this.loginViewHandler.hisUsernamePop != null && this.loginViewHandler.hisUsernamePop.isShowing()) {
            this.loginViewHandler.hisUsernamePop.dismiss();
        }
        if (this.loginViewHandler.hisUsernameDialog != null && this.loginViewHandler.hisUsernameDialog.isShowing()) {
            this.loginViewHandler.hisUsernameDialog.dismiss();
        }
    }
}
