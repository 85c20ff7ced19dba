/*
 * Gson model of an employee whose snake_case JSON keys map to camelCase properties. Every property
 * has a default, so absent fields stay as empty strings, zero or an empty list.
 */
package eu.selmera.service.companies.model

import com.google.gson.annotations.SerializedName

data class EmployeeV3(

        @SerializedName("trans_id") var transId: String = "",
        @SerializedName("account_id") var accountId: Long = 0L,
        @SerializedName("given_name") var givenName: String = "",
        @SerializedName("family_name") var familyName: String = "",
        @SerializedName("job_title") var jobTitle: String = "",
        @SerializedName("employee_id") var employeeId: Long = 0L,
        @SerializedName("telephones") var telephones: List<Telephone> = emptyList(),
        @SerializedName("email") var email: String = ""
)
