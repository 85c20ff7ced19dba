/*
 * Gson shape of an employee with public fields. Snake_case keys are bound through SerializedName,
 * role flags are primitive booleans that read false when absent, and ids are numbers that read 0
 * when absent.
 */
package eu.fensatia.services.companies.objects;

import com.google.gson.annotations.SerializedName;

public class Employee
{
	@SerializedName("account_id")
	public long accountId;
	public String email;
	public boolean entitled;
	@SerializedName("family_name")
	public String familyName;
	@SerializedName("given_name")
	public String givenName;
	public boolean hidden;
	public int id;
	@SerializedName("is_blocked")
	public boolean isBlocked;
	@SerializedName("is_driver")
	public boolean isDriver;
	@SerializedName("is_moderator")
	public boolean isModerator;
	@SerializedName("job_title")
	public String jobTitle;
	public String language;
	@SerializedName("last_login_date")
	public String lastLoginDate;
	@SerializedName("mobile_phone")
	public String mobilePhone;
	@SerializedName("mobile_phone_prefix")
	public String mobilePhonePrefix;
	@SerializedName("registration_date")
	public String registrationDate;
	public String telephone;
	@SerializedName("telephone_prefix")
	public String telephonePrefix;
	@SerializedName("trans_id")
	public String transId;

	/**
	 * Joins given and family name with one space, in that order; for example, given "Ana" and
	 * family "Lee" give "Ana Lee".
	 */
	public String getFullName() {
		return this.givenName + " " + this.familyName;
	}
}
