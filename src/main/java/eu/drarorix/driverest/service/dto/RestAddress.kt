/*
 * Gson-mapped postal address that uses snake_case JSON keys such as postal_code, with country as
 * the only non-nullable property.
 */
package eu.drarorix.driverest.service.dto

import com.google.gson.annotations.SerializedName

/**
 * number is a String, so it can hold house numbers that are not plain integers.
 */
data class RestAddress(
    @SerializedName("country")
    val country: String,
    @SerializedName("postal_code")
    val postalCode: String? = null,
    @SerializedName("locality")
    val locality: String? = null,
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("name")
    val name: String? = null
)
