/*
 * Gson-mapped pair of non-nullable longitude and latitude doubles.
 */
package eu.drarorix.driverest.service.dto

import com.google.gson.annotations.SerializedName

data class RestCoordinates(
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("latitude")
    val latitude: Double
)
