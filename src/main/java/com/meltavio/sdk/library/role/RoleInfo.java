/*
 * Plain holder for a game role's server id and name plus the role's id, name and level, all kept
 * as strings. RoleInfoWorker fills it and copies each field into the upload request.
 */
package com.meltavio.sdk.library.role;

/**
 *  角色信息
 */
public class RoleInfo {
	
	
	/**
	 * 所在服务id
	 */
	private String realmId;
	/**
	 * 所在服务名称
	 */
	private String realmName;
	/**
	 * 角色id
	 */
	private String roleId;
	/**
	 * 角色名称
	 */
	private String roleName;
	/**
	 * 角色等级
	 */
	private String roleLevel;


	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	/**
	 * Level is stored as a string, so numeric levels must be converted first, as
	 * submitRoleInfoFields does.
	 */
	public void setRoleLevel(String level) {
		this.roleLevel = level;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}



	public String getRealmId() {
		return realmId;
	}

	public void setRealmId(String realmId) {
		this.realmId = realmId;
	}

	public String getRealmName() {
		return realmName;
	}



	
	public void setRealmName(String realmName) {
		this.realmName = realmName;
	}
}
