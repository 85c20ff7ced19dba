/*
 * Address read from JSON; every field is nullable, and country fills countryLabel.
 */
package eu.lanlenex.rest.rxservice.freights.objects

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("country") val countryLabel: String?,
    @SerializedName("postal_code") val postCode: String?,
    @SerializedName("locality") val locality: String?
)
