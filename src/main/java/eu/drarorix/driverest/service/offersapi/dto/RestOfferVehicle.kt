/*
 * Describes an offered vehicle in the offers API: its equipment flags, body types, loading and
 * unloading places, availability period and cargo, mapped to JSON keys by Gson.
 */
package eu.drarorix.driverest.service.offersapi.dto

import com.google.gson.annotations.SerializedName
import eu.drarorix.driverest.service.dto.RestPlace
import eu.drarorix.driverest.service.dto.RestTimePeriod

/**
 * Only description is optional and defaults to null; every other property is non-null with no
 * default.
 */
data class RestOfferVehicle(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("has_lift")
    val hasLift: Boolean,
    @SerializedName("has_hds")
    val hasHds: Boolean,
    @SerializedName("truck_body")
    val truckBody: String,
    @SerializedName("truck_bodies")
    val truckBodies: List<String>,
    @SerializedName("loading_place")
    val loadingPlace: RestPlace,
    @SerializedName("unloading_place")
    val unloadingPlace: RestPlace,
    @SerializedName("available_on")
    val availability: RestTimePeriod,
    @SerializedName("cargo")
    val cargo: RestOfferCargo
)
