/*
 * Gson-mapped place with a required address and optional coordinates, read from either the
 * coordinates or the geo key.
 */
package eu.drarorix.driverest.service.dto

import com.google.gson.annotations.SerializedName

data class RestPlace(
    @SerializedName("address")
    val address: RestAddress,
    @SerializedName(value = "coordinates", alternate = ["geo"])
    val coordinates: RestCoordinates? = null
)
