/*
 * Rating totals: count and rating_average are required, while both sender-company counts are
 * nullable with null defaults.
 */
package eu.drarorix.driverest.service.ratings.dto

import com.google.gson.annotations.SerializedName

data class RestRatingSummary(
    @SerializedName("count")
    val count: Int,
    @SerializedName("rating_average")
    val average: Float,
    @SerializedName("ratings_sender_companies_count")
    val ratingsSenderCompaniesCount: Int? = null,
    @SerializedName("payment_issues_sender_companies_count")
    val paymentIssuesSenderCompaniesCount: Int? = null
)
