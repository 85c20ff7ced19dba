/*
 * Holds a company read from JSON, where snake_case keys such as fax_number map to camelCase
 * properties and the address is nested.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class CompanyRemoteDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("telephone")
    val telephone: String?,
    @SerializedName("fax_number")
    val faxNumber: String?,
    @SerializedName("address")
    val address: AddressRemoteDto
)
