package com.meltavio.sdk.library.dengluzhuce.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.RegexUtil;
import com.meltavio.sdk.library.utils.ToastUtils;

/**
 * Watches the page 5 password field. It caps the length, shows or hides the clear icon, and
 * removes characters outside the allowed set.
 */
class LoginSelectActivity$InputRegisterPswTextWatch implements TextWatcher{
    private CharSequence previousText;

    final LoginSelectActivity activity;

    private View view;

    public LoginSelectActivity$InputRegisterPswTextWatch(LoginSelectActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Acts only when attached to that field. On any other view it does nothing.
        if (view.getId() == AppInfoUtil.getResourceId("id_loginselect_page5_et_setpsw", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy())) {

            selectionStart = activity.id_loginselect_page5_et_setpsw.getSelectionStart();
            selectionEnd = activity.id_loginselect_page5_et_setpsw.getSelectionEnd();

            // Checks the text captured in beforeTextChanged. Past 16 characters, the character
            // just before the cursor is removed.
            if (previousText.length() > 16) {
                Toast.makeText(activity, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                editable.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                activity.id_loginselect_page5_et_setpsw.setSelection(tempSelection);
            }

            activity.id_loginselect_page5_iv_reset.setVisibility(View.VISIBLE);

            // currentText comes from onTextChanged, so an empty field hides the clear icon
            // instead.
            if (!TextUtils.isEmpty(currentText)) {
                // The whole text must be letters, digits or these ASCII and full-width symbols.
                // Otherwise the character before the cursor is deleted.
                String regex = "^[A-Za-z0-9`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]+";
                if (!RegexUtil.matches(currentText.toString(), regex)) {
                    ToastUtils.showToast(activity, "不能包含非法字符");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    activity.id_loginselect_page5_et_setpsw.setSelection(tempSelection);
                }
            } else {
                activity.id_loginselect_page5_iv_reset.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        previousText = charSequence;
    }

    /**
     * Set in onTextChanged, which runs before afterTextChanged for each edit.
     */
    private CharSequence currentText;
    private int selectionStart;
    private int selectionEnd;
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        currentText = charSequence;
    }
}
