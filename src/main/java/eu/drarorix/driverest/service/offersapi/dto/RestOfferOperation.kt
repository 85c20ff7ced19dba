/*
 * Gson maps one operation performed at an offer spot from snake_case JSON.
 */
package eu.drarorix.driverest.service.offersapi.dto

import com.google.gson.annotations.SerializedName
import eu.drarorix.driverest.service.dto.RestLoad
import eu.drarorix.driverest.service.dto.RestTimePeriod

/**
 * The order comes from operation_order and the period from timespan, while type stays a raw
 * string.
 */
data class RestOfferOperation(
    @SerializedName("id") val id: Long,
    @SerializedName("operation_order") val order: Int,
    @SerializedName("type") val type: String,
    @SerializedName("timespan") val period: RestTimePeriod,
    @SerializedName("loads") val loads: List<RestLoad>
)
