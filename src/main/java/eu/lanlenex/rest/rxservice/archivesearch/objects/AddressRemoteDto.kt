/*
 * Gson maps a JSON address object onto these fields by their annotated keys; only country is
 * declared non-null, the other three may be missing.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class AddressRemoteDto(
    @SerializedName("country")
    val country: String,
    @SerializedName("locality")
    val locality: String?,
    @SerializedName("postal_code")
    val postalCode: String?,
    @SerializedName("street")
    val street: String?
)
