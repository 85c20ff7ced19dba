package eu.drarorix.driverest.service.freightorders.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO class representing a semi-trailer, decoded from REST service JSON response
 */
data class RestSemiTrailer(
        /**
         * Semi-trailer registration plate number
         */
        @SerializedName("registration_plate_number")
        val registrationPlateNumber: String
)
