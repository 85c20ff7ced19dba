/*
 * Three payment-status counts, each nullable with a null default, so a missing count stays
 * distinct from zero.
 */
package eu.drarorix.driverest.service.ratings.dto

import com.google.gson.annotations.SerializedName

data class RestRatingPaymentStatusesCount(
    @SerializedName("paid_on_time")
    val paidOnTime: Int? = null,
    @SerializedName("paid_with_delay")
    val paidWithDelay: Int? = null,
    @SerializedName("unpaid")
    val unpaid: Int? = null
)
