package com.meltavio.sdk.library.dengluzhuce.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one history row's views: the type icon, the account name and its delete button.
 */
class LoginSelectActivity$HistoricalUsernameListAdapter$ViewHolder {
    ImageView icon;
    TextView nameText;
    ImageView deleteIcon;
    final LoginSelectActivity$HistoricalUsernameListAdapter adapter;

    LoginSelectActivity$HistoricalUsernameListAdapter$ViewHolder(LoginSelectActivity$HistoricalUsernameListAdapter adapter) {
        this.adapter = adapter;
    }
}
