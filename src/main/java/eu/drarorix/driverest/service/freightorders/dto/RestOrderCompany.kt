package eu.drarorix.driverest.service.freightorders.dto

import com.google.gson.annotations.SerializedName
import eu.drarorix.driverest.service.dto.RestAddress

/**
 * DTO class representing the company involved in an order process. Decoded from REST service JSON
 * response
 */
data class RestOrderCompany(
        /**
         * Company name
         */
        @SerializedName("name")
        val name: String,

        /**
         * Company VAT number
         */
        @SerializedName("vat_id")
        val vatId: String,

        /**
         * Company address
         */
        @SerializedName("address")
        val address: RestAddress,

        /**
         * Company contact person
         */
        @SerializedName("contact_person")
        val contactPerson: RestContactPerson
)
