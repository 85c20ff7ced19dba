/*
 * Immutable Gson-mapped rating summary for one company. Each field is read from the snake_case
 * JSON key named in its SerializedName and is exposed through a plain getter. The constructors
 * require the aggregated ratings, the rating summary and the payment status counts. The payment
 * issue percentage and the rating trend may be null.
 */
package eu.drarorix.driverest.service.ratings.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class RestRating {
    @SerializedName("company_id")
    private final int companyId;
    /**
     * A boxed Float, so a missing percentage stays null instead of becoming 0.
     */
    @SerializedName("payment_issue_percentage")
    private final Float paymentIssuePercent;
    @SerializedName("payment_statuses_count")
    private final RestRatingPaymentStatusesCount paymentStatusesCount;
    @SerializedName("ratings_aggregated")
    private final RestRatingAggregated ratingAggregated;
    @SerializedName("ratings_trend")
    private final String ratingTrend;
    @SerializedName("rating_summary")
    private final RestRatingSummary ratingSummary;

    /**
     * Throws on a null aggregated rating, summary or payment status count. paymentIssuePercent and
     * ratingTrend are stored as given, null included. Note that the parameter order differs from
     * the field order.
     */
    public RestRating(int companyId, RestRatingAggregated ratingAggregated, RestRatingSummary ratingSummary, RestRatingPaymentStatusesCount paymentStatusesCount, Float paymentIssuePercent, String ratingTrend) {
        Intrinsics.checkNotNullParameter(ratingAggregated, "ratingAggregated");
        Intrinsics.checkNotNullParameter(ratingSummary, "ratingSummary");
        Intrinsics.checkNotNullParameter(paymentStatusesCount, "paymentStatusesCount");
        this.companyId = companyId;
        this.ratingAggregated = ratingAggregated;
        this.ratingSummary = ratingSummary;
        this.paymentStatusesCount = paymentStatusesCount;
        this.paymentIssuePercent = paymentIssuePercent;
        this.ratingTrend = ratingTrend;
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final Float getPaymentIssuePercent() {
        return this.paymentIssuePercent;
    }

    public final RestRatingPaymentStatusesCount getPaymentStatusesCount() {
        return this.paymentStatusesCount;
    }

    public final RestRatingAggregated getRatingAggregated() {
        return this.ratingAggregated;
    }

    public final RestRatingSummary getRatingSummary() {
        return this.ratingSummary;
    }

    public final String getRatingTrend() {
        return this.ratingTrend;
    }

    /**
     * Bit 16 of mask replaces paymentIssuePercent with null and bit 32 replaces ratingTrend, then
     * the call defers to the main constructor. Other bits are ignored and the marker is unused.
     * Example: mask 48 nulls both values, while mask 16 keeps ratingTrend.
     */
    public RestRating(int companyId, RestRatingAggregated restRatingAggregated, RestRatingSummary restRatingSummary, RestRatingPaymentStatusesCount restRatingPaymentStatusesCount, Float paymentIssuePercent, String ratingTrend, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(companyId, restRatingAggregated, restRatingSummary, restRatingPaymentStatusesCount, (mask & 16) != 0 ? null : paymentIssuePercent, (mask & 32) != 0 ? null : ratingTrend);
    }
}
