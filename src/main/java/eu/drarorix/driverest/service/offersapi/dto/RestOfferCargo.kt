/*
 * Groups cargo measurements, each an optional RestValue that defaults to null when built in
 * Kotlin, so any subset may be present.
 */
package eu.drarorix.driverest.service.offersapi.dto

import com.google.gson.annotations.SerializedName
import eu.drarorix.driverest.service.dto.RestValue

data class RestOfferCargo constructor(
    @SerializedName("weight") val weight: RestValue? = null,
    @SerializedName("height") val height: RestValue? = null,
    @SerializedName("width") val width: RestValue? = null,
    @SerializedName("length") val length: RestValue? = null,
    @SerializedName("volume") val volume: RestValue? = null
)
