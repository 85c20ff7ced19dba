/*
 * Maps a contact's "_embedded" object, which carries its employee data.
 */
package eu.lanlenex.rest.rxservice.contacts.objects

import com.google.gson.annotations.SerializedName

data class ContactEmbeddedRemoteDto(
    @SerializedName("employee") val employee: EmployeeRemoteDto
)
