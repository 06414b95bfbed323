package com.meltavio.sdk.library.dengluzhuce.activity;

import android.widget.ImageView;
import android.widget.TextView;

 class LoginActivity$MyListAdapter$ViewHolder {

	TextView nameText;
	ImageView deleteButton;
	final LoginActivity$MyListAdapter adapter;

	LoginActivity$MyListAdapter$ViewHolder(LoginActivity$MyListAdapter loginactivity_mylistadapter) {
		adapter = loginactivity_mylistadapter;
	}
}
