package eu.drarorix.driverest.service.freightorders.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO class representing an order route, decoded from REST service JSON response
 */
data class RestOrderRoute(

        /**
         * Order events
         */
        @SerializedName("events")
        val events: List<RestOrderEvent>
)
