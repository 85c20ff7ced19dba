/*
 * Pairs a numeric value with its unit code, read from the unit_code and value keys.
 */
package eu.drarorix.driverest.service.dto

import com.google.gson.annotations.SerializedName

data class RestValue(

    @SerializedName("unit_code")
    val unitCode: String,
    @SerializedName("value")
    val value: Double

)
