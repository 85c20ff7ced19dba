package eu.drarorix.driverest.service.freightorders.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO class representing an order vehicle, decoded from REST service JSON response
 */
data class RestOrderVehicle(
        /**
         * Vehicle registration plate number
         */
        @SerializedName("registration_plate_number")
        val registrationPlateNumber: String,
        /**
         * Semi-trailer assigned to vehicle
         */
        @SerializedName("semi_trailer")
        val semiTrailer: RestSemiTrailer
)
