/*
 * Wraps a single numeric offer id for JSON output.
 */
package eu.drarorix.driverest.service.offersapi.dto

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class OffersApiFilter constructor(
    @SerializedName("offer_id") val id: Long
) {
    override fun toString(): String {
        // Builds a new Gson on each call and writes the id under the key offer_id.
        return Gson().toJson(this)
    }
}
