/*
 * Identifies a person on an offer by account id, trans_id string and given and family names, all
 * required.
 */
package eu.drarorix.driverest.service.offersapi.dto

import com.google.gson.annotations.SerializedName

data class RestOfferEmployee constructor(
    @SerializedName("account_id") val accountId: Long,
    @SerializedName("trans_id") val transId: String,
    @SerializedName("given_name") val givenName: String,
    @SerializedName("family_name") val familyName: String
)
