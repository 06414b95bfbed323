package com.meltavio.sdk.library.dengluzhuce.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.LogUtil;

/**
 * Lists the saved usernames in hisUsernameLists. Each entry is a name, an '&' and a one-digit
 * login type.
 */
class LoginSelectActivity$HistoricalUsernameListAdapter extends BaseAdapter{
    final LoginSelectActivity activity;

    LoginSelectActivity$HistoricalUsernameListAdapter(LoginSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null or empty list shows no rows.
        if (activity.hisUsernameLists != null && !activity.hisUsernameLists.isEmpty()) {
            return activity.hisUsernameLists.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the position itself, not the stored entry.
     */
    @Override
    public Object getItem(int arg0) {
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LoginSelectActivity$HistoricalUsernameListAdapter$ViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new LoginSelectActivity$HistoricalUsernameListAdapter$ViewHolder(this);

            convertView = View.inflate(SdkInit.getSdkInitActivtiy(), AppInfoUtil.getResourceId("hand_layout_changeaccount_name_list", "layout", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()), null);
            viewHolder.icon = (ImageView) convertView.findViewById(AppInfoUtil.getResourceId("id_layoutnamelist_icon", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
            viewHolder.nameText = (TextView) convertView.findViewById(AppInfoUtil.getResourceId("id_layoutnamelist_text", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
            viewHolder.deleteIcon = (ImageView) convertView.findViewById(AppInfoUtil.getResourceId("id_layoutnamelist_delete", "id", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
            viewHolder.deleteIcon.setOnClickListener(new LoginSelectActivity$HistoricalUsernameListAdapter$DeleteItemListener(this, position));
            convertView.setTag(viewHolder);

        }else{
            viewHolder = (LoginSelectActivity$HistoricalUsernameListAdapter$ViewHolder)convertView.getTag();
        }

        String nameTemp = activity.hisUsernameLists.get(position);
        // Cuts at the last '&', so "abc&3" shows "abc". An entry with no '&' makes substring
        // throw.
        String name = nameTemp.substring(0, nameTemp.lastIndexOf("&"));
        LogUtil.log(activity.TAG, position+"--"+name);
        // An empty name leaves the row's text and icon as they were.
        if(!TextUtils.isEmpty(name)){
            viewHolder.nameText.setText(name);

            // The suffix picks the icon: 0 phone, 1 tourist, 2 WeChat, 3 ordinary account. Any
            // other suffix keeps whatever icon the row already had, which on a reused row belongs
            // to an earlier entry.
            if(nameTemp.endsWith("&0")){//手机
                viewHolder.icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_phone", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
            } else if(nameTemp.endsWith("&1")){//游客
                viewHolder.icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_tourist", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
            }else if(nameTemp.endsWith("&2")){//微信登陆
                viewHolder.icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_wx", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
            }else if(nameTemp.endsWith("&3")){//普通用户
                viewHolder.icon.setImageResource(AppInfoUtil.getResourceId("hand_login_account_icon_account", "mipmap", SdkInit.getSdkInitActivtiy().getPackageName(), SdkInit.getSdkInitActivtiy()));
            }
        }
        return convertView;
    }

}
