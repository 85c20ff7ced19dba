/*
 * Freight combining spots, creator, requirements and capacity; id and spots have no annotation, so
 * their property names are the JSON keys.
 */
package eu.lanlenex.rest.rxservice.freights.objects

import com.google.gson.annotations.SerializedName
import eu.drarorix.driverest.service.dto.RestValue

data class Freight(
    val id: String,
    val spots: List<Spot>,
    @SerializedName("created_by") val creator: Person,
    @SerializedName("requirements") val requirements: Requirements,
    @SerializedName("capacity") val capacity: RestValue
)
