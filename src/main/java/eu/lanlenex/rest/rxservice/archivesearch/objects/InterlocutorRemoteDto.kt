/*
 * Gson-mapped remote person record whose snake_case JSON keys map onto Kotlin properties; note
 * that the JSON key "id" fills accountId, and company arrives as a nested object.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class InterlocutorRemoteDto(
    @SerializedName("id")
    val accountId: Long,

    @SerializedName("trans_id")
    val transId: String,

    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("last_name")
    val lastName: String,

    @SerializedName("employee_id")
    val employeeId: Long,

    @SerializedName("company")
    val company: CompanyRemoteDto,
)
