/*
 * Gson-mapped translation entry for one locale, where the JSON key name is read into the
 * translation property.
 */
package eu.drarorix.driverest.service.dictionary.dto

import com.google.gson.annotations.SerializedName

data class RestTranslation(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val translation: String,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("active")
    val active: Boolean
)
