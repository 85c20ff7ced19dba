package eu.drarorix.driverest.service.freightorders.dto

import com.google.gson.annotations.SerializedName
import eu.drarorix.driverest.service.dto.RestPlace
import eu.drarorix.driverest.service.dto.RestTimePeriod

/**
 * DTO class representing an order event decoded from REST service JSON response
 */
data class RestOrderEvent(
        /**
         * Type of order event
         */
        @SerializedName("type")
        val type: String,

        /**
         * Event place
         */
        @SerializedName("place")
        val place: RestPlace,

        /**
         * Event time frame
         */
        @SerializedName("time_frame")
        val period: RestTimePeriod
)
