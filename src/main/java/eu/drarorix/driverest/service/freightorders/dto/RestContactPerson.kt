/*
 * Maps a contact person's JSON record, with snake_case keys, onto contact and employee ids, a
 * trans_id string and a given and family name.
 */
package eu.drarorix.driverest.service.freightorders.dto

import com.google.gson.annotations.SerializedName

/**
 * Email and phone default to null, so Kotlin callers may leave them out; all other fields are
 * required.
 */
data class RestContactPerson(
    @SerializedName("contact_id")
    val contactId: Long,
    @SerializedName("employee_id")
    val employeeId: Long,
    @SerializedName("trans_id")
    val transId: String,
    @SerializedName("given_name")
    val givenName: String,
    @SerializedName("family_name")
    val familyName: String,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("telephone")
    val phone: String? = null
)
