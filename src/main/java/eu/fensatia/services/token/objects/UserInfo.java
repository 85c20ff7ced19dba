/*
 * Account id, company id, trans id and nested Permissions, bound from snake_case keys. Ids are
 * longs that read 0 when absent.
 */
package eu.fensatia.services.token.objects;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

	@SerializedName("account_id")
	private long accountId;

	@SerializedName("company_id")
	private long companyId;

	/**
	 * No annotation is needed because the key is "permissions"; without that key it stays null, so
	 * getPermissions can return null.
	 */
	private Permissions permissions;

	@SerializedName("trans_id")
	private String transId;

	public UserInfo() {
		// Default constructor
	}

	public UserInfo(long userAccountId, long userCompanyId, Permissions userPermissions, String userTransId) {
		this.accountId = userAccountId;
		this.companyId = userCompanyId;
		this.permissions = userPermissions;
		this.transId = userTransId;
	}

	public long getAccountId() {
		return this.accountId;
	}

	public long getCompanyId() {
		return this.companyId;
	}

	public Permissions getPermissions() {
		return this.permissions;
	}

	public String getTransId() {
		return this.transId;
	}

	public void setAccountId(long userAccountId) {
		this.accountId = userAccountId;
	}

	public void setCompanyId(long userCompanyId) {
		this.companyId = userCompanyId;
	}

	public void setPermissions(Permissions userPermissions) {
		this.permissions = userPermissions;
	}

	public void setTransId(String transId) {
		this.transId = transId;
	}

}
