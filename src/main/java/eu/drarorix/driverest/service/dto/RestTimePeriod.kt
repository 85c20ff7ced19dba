/*
 * Holds a start and end Date that Gson reads from JSON under any of three key names for each
 * bound.
 */
package eu.drarorix.driverest.service.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * When writing JSON, Gson uses begin and end; the alternate names apply only when reading.
 */
data class RestTimePeriod(
    @SerializedName(
        value = "begin",
        alternate = ["time_from", "start_date"]
    )
    val start: Date,
    @SerializedName(
        value = "end",
        alternate = ["time_to", "end_date"]
    )
    val end: Date
)
