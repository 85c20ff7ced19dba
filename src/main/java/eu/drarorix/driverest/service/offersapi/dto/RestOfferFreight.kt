/*
 * Holds one freight item of an offer as Gson maps it from snake_case JSON keys: each measurement
 * is a bare number paired with its own unit code string, and the freight nests its loads and its
 * spots, each spot holding operations.
 */
package eu.drarorix.driverest.service.offersapi.dto

import com.google.gson.annotations.SerializedName
import eu.drarorix.driverest.service.dto.RestLoad

/**
 * No unit conversion happens here, and publicationId alone may be null.
 */
data class RestOfferFreight(
    @SerializedName("id") val id: Long,
    @SerializedName("publication_id") val publicationId: Long? = null,
    @SerializedName("loading_meters") val loadingMeters: Double,
    @SerializedName("loading_meters_unit_code") val loadingMetersUnit: String,
    @SerializedName("length") val length: Double,
    @SerializedName("length_unit_code") val lengthUnit: String,
    @SerializedName("width") val width: Double,
    @SerializedName("width_unit_code") val widthUnit: String,
    @SerializedName("height") val height: Double,
    @SerializedName("height_unit_code") val heightUnit: String,
    @SerializedName("volume") val volume: Double,
    @SerializedName("volume_unit_code") val volumeUnit: String,
    @SerializedName("capacity") val capacity: Double,
    @SerializedName("capacity_unit_code") val capacityUnit: String,
    @SerializedName("loads") val loads: List<RestLoad>,
    @SerializedName("spots") val spots: List<RestOfferSpot>
)
