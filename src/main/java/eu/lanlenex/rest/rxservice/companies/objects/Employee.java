/*
 * Gson-mapped employee record with public fields. SerializedName ties snake_case keys such as
 * family_name and is_driver to the fields, and the two dates arrive as Timestamp values.
 */
package eu.lanlenex.rest.rxservice.companies.objects;

import common.Timestamp;

import com.google.gson.annotations.SerializedName;

public class Employee {

    public int id;

    public String email;

    public String telephone;

    public String language;

    @SerializedName("family_name")
    public String familyName;

    @SerializedName("given_name")
    public String givenName;

    @SerializedName("trans_id")
    public String transId;

    @SerializedName("job_title")
    public String jobTitle;

    /**
     * Booleans missing from the JSON read as false.
     */
    public boolean entitled;

    public boolean hidden;

    @SerializedName("is_moderator")
    public boolean isModerator;

    @SerializedName("is_driver")
    public boolean isDriver;

    /**
     * A long, unlike the int id above.
     */
    @SerializedName("account_id")
    public long accountId;

    @SerializedName("mobile_telephone")
    public String mobileTelephone;

    @SerializedName("registration_date")
    public Timestamp registrationDate;

    @SerializedName("last_login_date")
    public Timestamp lastLoginDate;

}
