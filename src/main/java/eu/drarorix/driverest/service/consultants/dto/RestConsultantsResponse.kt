/*
 * Wraps the consultants JSON array as a list of RestConsultant records.
 */
package eu.drarorix.driverest.service.consultants.dto

import com.google.gson.annotations.SerializedName

data class RestConsultantsResponse(
    @SerializedName("consultants")
    val consultants: List<RestConsultant>
)
