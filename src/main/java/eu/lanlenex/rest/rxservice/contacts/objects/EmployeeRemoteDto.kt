/*
 * Gson model for an employee, carrying only the JSON trans_id.
 */
package eu.lanlenex.rest.rxservice.contacts.objects

import com.google.gson.annotations.SerializedName

data class EmployeeRemoteDto(
    @SerializedName("trans_id")
    val transId: String
)
