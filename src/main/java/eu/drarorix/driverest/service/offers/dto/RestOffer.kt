/*
 * Describes one transport offer as Gson reads it from JSON. It carries dates, four cargo
 * measurements as RestValue, flags for required equipment, optional loading and unloading places,
 * and a nested object read from the "_links" key. Source type and source id may be null, and the
 * companion constant names one value the source type can hold.
 */
package eu.drarorix.driverest.service.offers.dto

import com.google.gson.annotations.SerializedName
import eu.drarorix.driverest.service.dto.RestPlace
import eu.drarorix.driverest.service.dto.RestValue
import java.util.Date

/**
 * Each load measurement reads either its load_* key or its cargo_space_* key, so one class accepts
 * both payload shapes. For example, a JSON object with only "cargo_space_capacity" still fills
 * loadWeight. Serializing always writes the load_* name.
 */
data class RestOffer(
    @SerializedName("id")
    val id: String,
    @SerializedName("creation_date")
    val creationDate: Date,
    @SerializedName("publication_date")
    val publicationDate: Date,
    @SerializedName("finish_date")
    val finishDate: Date,
    @SerializedName("description")
    val description: String,
    @SerializedName(value = "load_length", alternate = arrayOf("cargo_space_length"))
    val loadLength: RestValue,
    @SerializedName(value = "load_height", alternate = arrayOf("cargo_space_height"))
    val loadHeight: RestValue,
    @SerializedName(value = "load_volume", alternate = arrayOf("cargo_space_volume"))
    val loadVolume: RestValue,
    @SerializedName(value = "load_weight", alternate = arrayOf("cargo_space_capacity"))
    val loadWeight: RestValue,
    @SerializedName("is_ltl")
    val isLtl: Boolean,
    @SerializedName("is_lift_required")
    val isLiftRequired: Boolean,
    @SerializedName("is_truck_crane_required")
    val isTruckCraneRequired: Boolean,
    @SerializedName("is_tir_cable_required")
    val isTirCableRequired: Boolean,
    @SerializedName("is_tracking_system_required")
    val isTrackingSystemRequired: Boolean,
    @SerializedName("is_for_clearance")
    val isForClearance: Boolean,
    @SerializedName("required_ways_of_loading")
    val requiredWaysOfLoading: List<String>? = null,
    @SerializedName("required_adr_classes")
    val adr: List<String>? = null,
    @SerializedName("loading_place")
    val loadingPlace: RestPlace? = null,
    @SerializedName("loading_date")
    val loadingDate: Date,
    @SerializedName("unloading_place")
    val unloadingPlace: RestPlace? = null,
    @SerializedName("unloading_date")
    val unloadingDate: Date,
    @SerializedName("_links")
    val additionalInfo: RestOfferAdditionalInfo,
    @SerializedName("source_type")
    val sourceType: String?,
    @SerializedName("source_id")
    val sourceId: String?
) {
    companion object {
        /**
         * Declared const so it is a compile-time value usable in when branches and annotations.
         */
        const val SOURCE_TYPE_FREIGHT = "freight"
    }
}
