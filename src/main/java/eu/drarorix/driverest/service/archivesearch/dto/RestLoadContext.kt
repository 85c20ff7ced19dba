/*
 * Gson maps the JSON of one load onto RestLoadContext, with @SerializedName turning each
 * snake_case key into a camelCase property. Places and measurements are nested RestPlace and
 * RestValue objects. The _links key leads to RestLoadLinkedItems and from there to the account ids
 * of the contact people. Price comes as an amount with its currency code and as a separate euro
 * figure, and all three are optional.
 */
package eu.drarorix.driverest.service.archivesearch.dto

import com.google.gson.annotations.SerializedName
import eu.drarorix.driverest.service.dto.RestPlace
import eu.drarorix.driverest.service.dto.RestValue
import java.util.Date

/**
 * Gson builds this class without running its constructor, because the class has no no-argument
 * one. The = null defaults are therefore never applied, and a missing key leaves even a non-null
 * property such as id or loadingPlace null at runtime.
 */
data class RestLoadContext(
	@SerializedName("id")
	val id: String,

	@SerializedName("creation_date")
	val creationDate: Date,

	@SerializedName("publication_date")
	val publicationDate: Date? = null,

	@SerializedName("finish_date")
	val finishDate: Date,

	@SerializedName("loading_place")
	val loadingPlace: RestPlace,

	@SerializedName("loading_date")
	val loadingDate: Date,

	@SerializedName("unloading_place")
	val unloadingPlace: RestPlace,

	@SerializedName("unloading_date")
	val unloadingDate: Date,

	@SerializedName("price")
	val price: Float? = null,

	@SerializedName("price_currency")
	val priceCurrency: String? = null,

	@SerializedName("price_in_euro")
	val priceInEuro: Float? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("type")
	val type: String,

	@SerializedName("load_length")
	val loadLength: RestValue,

	@SerializedName("load_height")
	val loadHeight: RestValue,

	@SerializedName("load_volume")
	val loadVolume: RestValue,

	@SerializedName("load_weight")
	val loadWeight: RestValue,

	@SerializedName("is_ltl")
	val ltl: String,

	@SerializedName("is_lift_required")
	val liftRequired: Boolean,

	@SerializedName("is_truck_crane_required")
	val truckCraneRequired: Boolean,

	@SerializedName("is_tir_cable_required")
	val tirCableRequired: Boolean,

	@SerializedName("is_tracking_system_required")
	val trackingSystemRequired: Boolean,

	@SerializedName("is_for_clearance")
	val forClearance: Boolean,

	@SerializedName("required_ways_of_loading")
	val requiredWaysOfLoading: List<String>? = null,

	@SerializedName("required_adr_classes")
	val requiredAdrClasses: List<String>? = null,

	@SerializedName("_links")
	val linkedItems: RestLoadLinkedItems
)
