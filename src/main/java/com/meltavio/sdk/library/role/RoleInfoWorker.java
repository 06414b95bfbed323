/*
 * Uploads a game role's details to the SDK server. A caller sets a context on the singleton and
 * then submits a RoleInfo, separate fields or a map. The field and map variants build a RoleInfo
 * and pass it to submitRoleInfo, which adds app id, token, a login flag and ext from AppInfoUtil
 * to the role fields. It posts them to the collect endpoint, and RoleInfoHandler logs the result
 * on the main looper. The context is shared singleton state, so setContext has to be called before
 * any submit.
 */
package com.meltavio.sdk.library.role;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.meltavio.mutisdk.library.game.SdkUrls;
import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.utils.AppInfoUtil;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.LogUtil;

import java.util.HashMap;

/**
 * 角色信息上传
 */
public class RoleInfoWorker {
	
	private Context context;
	private static volatile RoleInfoWorker instance = null;
	private RoleInfoWorker(){}
	public static RoleInfoWorker getInstance() { 
		if (instance == null) {
			synchronized (RoleInfoWorker.class) { 
				if (instance == null) {
					instance = new RoleInfoWorker();
				}
			}
		}
		return instance;
	}
	
	public RoleInfoWorker setContext(Context c){
		context = c;
		// Returns the singleton field, which is this object once getInstance has run, so calls can
		// chain as getInstance().setContext(c).submitRoleInfo(...).
		return instance;
	}

	/**
	 * 上传角色信息
	 */
	public void submitRoleInfo(RoleInfo roleInfo) {
		LogUtil.log("RoleInfoWorker", ">>>>>>>>>>>>>>");
		
		try {
			RequestParams params = new RequestParams();
			params.put("appId", AppInfoUtil.getAppId(context));
			params.put("token", AppInfoUtil.getToken(context));
			// noLogin is "1" when the stored token is null or empty, otherwise "0".
			params.put("noLogin", TextUtils.isEmpty(AppInfoUtil.getToken(context))?"1":"0");
			params.put("roleId", roleInfo.getRoleId());
			params.put("roleLevel", roleInfo.getRoleLevel());
			params.put("roleName", roleInfo.getRoleName());
			params.put("realmId",  roleInfo.getRealmId());
			params.put("realmName", roleInfo.getRealmName());
			params.put("ext", AppInfoUtil.getExt(context));
			
			String postUrl = SdkUrls.BASE_URL+"/api/collect/roleInfo";
			// The handler is bound to the main looper, so the result log runs on the UI thread
			// whatever thread delivers the response.
			AppUtil_OuterAccess.doAppHttpClientPost(postUrl, params, new RoleInfoHandler(this, Looper.getMainLooper()));
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log("RoleInfoWorker", e.getMessage());
		}
	}
	
	/**
	 * 上传角色信息
	 */
	public void submitRoleInfoFields(String rid, String rname, long rlevel, long lastChargeTime,
									 String sid, String sname) {
		MultiLogUtil.i("RoleInfoWorker", "-------submitRoleInfo2---------");
		
		try {
			RoleInfo roleInfo = new RoleInfo();
			roleInfo.setRoleId(rid);
			roleInfo.setRoleName(rname);
			// A long level becomes its decimal string, e.g. 35 gives "35".
			roleInfo.setRoleLevel(rlevel+"");
			roleInfo.setRealmId(sid);
			roleInfo.setRealmName(sname);
			
			submitRoleInfo(roleInfo);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log("RoleInfoWorker", e.getMessage());
		}
	}
	
	/**
	 * 上传角色信息
	 */
	public void submitRoleInfoMap(HashMap roleInfo) {
		MultiLogUtil.i("RoleInfoWorker", "-------submitRoleInfo---------");
		
		try {
			RoleInfo loginInfo = new RoleInfo();
			// Concatenating with "" turns a missing key into the text "null" rather than a null
			// field, e.g. a map without "roleid" sends roleId=null; zoneid and zonename fill the
			// realm fields.
			loginInfo.setRoleId(""+roleInfo.get("roleid"));
			loginInfo.setRoleName(""+roleInfo.get("rolename"));
			loginInfo.setRoleLevel(""+roleInfo.get("rolelevel"));
			loginInfo.setRealmId(""+roleInfo.get("zoneid"));
			loginInfo.setRealmName(""+roleInfo.get("zonename"));
			
			submitRoleInfo(loginInfo);
			
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log("RoleInfoWorker", e.getMessage());
		}
	}
}
