/*
 * Maps one contact record read by Gson, with the nested employee found under "_embedded".
 */
package eu.lanlenex.rest.rxservice.contacts.objects

import com.google.gson.annotations.SerializedName

data class ContactRemoteDto(
    @SerializedName("id") val accountId: Long,
    @SerializedName("given_name") val givenName: String,
    @SerializedName("family_name") val familyName: String,
    @SerializedName("company_id") val companyId: Long,
    @SerializedName("company_name") val companyName: String,
    @SerializedName("email") val email: String,
    @SerializedName("employee_id") val employeeId: Long,
    @SerializedName("usage_history") val usageHistory: Long,

    @SerializedName("_embedded") val embedded: ContactEmbeddedRemoteDto,
)
