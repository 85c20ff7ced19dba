/*
 * Gson-mapped price holding a currency string and an Int value.
 */
package eu.drarorix.driverest.service.dto

import com.google.gson.annotations.SerializedName

data class RestPrice(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("value")
    val value: Int
)
