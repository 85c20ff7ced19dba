/*
 * Holds one offer id; toString renders it as Gson JSON, e.g. {"id":5}.
 */
package eu.drarorix.driverest.service.offers.dto

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class OffersFilter(
        @SerializedName("id")
        val id: Long
) {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
