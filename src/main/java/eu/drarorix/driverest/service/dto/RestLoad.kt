/*
 * Gson-mapped load description in which every property is nullable, and weight, dimensions and
 * volume are held as RestValue objects.
 */
package eu.drarorix.driverest.service.dto

import com.google.gson.annotations.SerializedName

/**
 * type reads either the type or the type_of_load JSON key, and if both appear, Gson keeps the one
 * it processes last.
 */
data class RestLoad(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName(value = "type", alternate = ["type_of_load"])
    val type: String? = null,
    @SerializedName("weight")
    val weight: RestValue? = null,
    @SerializedName("height")
    val height: RestValue? = null,
    @SerializedName("width")
    val width: RestValue? = null,
    @SerializedName("length")
    val length: RestValue? = null,
    @SerializedName("volume")
    val volume: RestValue? = null,
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("stackable")
    val stackable: Boolean? = null,
    @SerializedName("exchangeable")
    val exchangeable: Boolean? = null
)
