package eu.drarorix.driverest.service.freightorders.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO class representing an author of an order attachment, decoded from REST service JSON response
 */
data class RestOrderAttachmentAuthor(
        /**
         * Internal account identifier
         */
        @SerializedName("trans_id")
        val transId: String,
        /**
         * User account identifier
         */
        @SerializedName("account_id")
        val accountId: Long,

        @SerializedName("given_name")
        val givenName: String,

        @SerializedName("family_name")
        val familyName: String
)
