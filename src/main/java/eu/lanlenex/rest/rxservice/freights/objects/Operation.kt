/*
 * Holds one TimeSpan, read from the JSON key timespans.
 */
package eu.lanlenex.rest.rxservice.freights.objects

import com.google.gson.annotations.SerializedName

data class Operation(
    @SerializedName("timespans") val timeSpan: TimeSpan
)
