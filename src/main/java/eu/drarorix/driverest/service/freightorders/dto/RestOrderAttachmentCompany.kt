package eu.drarorix.driverest.service.freightorders.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO class representing the company of the order attachment. Decoded from REST service JSON
 * response
 */
data class RestOrderAttachmentCompany(
        /**
         * Company identifier
         */
        @SerializedName("company_id")
        val id: Long,

        /**
         * Company name
         */
        @SerializedName("legal_name")
        val name: String
)
