package com.meltavio.sdk.library.dengluzhuce.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.utils.AppInfoUtil;

/**
 * Watches the page 4 phone number field and only toggles its clear icon. The selection and
 * previous text are stored but never read here.
 */
class LoginSelectActivity$PhoneNumLoginTextWatch implements TextWatcher{
    private CharSequence previousText;

    final LoginSelectActivity activity;

    private View view;

    public LoginSelectActivity$PhoneNumLoginTextWatch(LoginSelectActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (view.getId() == AppInfoUtil.getResourceId("id_loginselect_page4_et_phonenum", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {
            selectionStart = activity.id_loginselect_page4_et_phonenum.getSelectionStart();
            selectionEnd = activity.id_loginselect_page4_et_phonenum.getSelectionEnd();


            // Shown on every edit, then hidden again when currentText from onTextChanged is empty.
            activity.id_loginselect_page4_iv_reset.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(currentText)) {
                activity.id_loginselect_page4_iv_reset.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        previousText = charSequence;
    }

    private CharSequence currentText;
    private int selectionStart;
    private int selectionEnd;
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        currentText = charSequence;
    }
}
