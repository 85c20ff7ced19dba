/*
 * Gson maps one stop of an offer freight from JSON, linking a place to its operations.
 */
package eu.drarorix.driverest.service.offersapi.dto

import com.google.gson.annotations.SerializedName
import eu.drarorix.driverest.service.dto.RestPlace

/**
 * The order comes from spot_order, and the name alone may be absent, defaulting to null.
 */
data class RestOfferSpot(
    @SerializedName("id") val id: Long,
    @SerializedName("spot_order") val order: Int,
    @SerializedName("name") val name: String? = null,
    @SerializedName("place") val place: RestPlace,
    @SerializedName("operations") val operations: List<RestOfferOperation>
)
