/*
 * Gson maps payment metadata: a price and currency, the payment period in days and as text, and
 * two quick-pay flags.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class MetadataDto (
    @SerializedName(TAG_PRICE)
    val price : Int,
    @SerializedName(TAG_CURRENCY)
    val currency : String,
    @SerializedName(TAG_PAYMENT_PERIOD_DAY)
    val paymentPeriodDays : Int,
    @SerializedName(TAG_PAYMENT_PERIOD)
    val paymentPeriod : String,
    @SerializedName(TAG_QUICK_PAY_AVAILABLE)
    val quickPayAvailable: Boolean,
    @SerializedName(TAG_QUICK_PAY_PROPOSED)
    val quickPayProposed: Boolean
){
    /**
     * Each JSON key comes from these constants, so renaming one changes both the annotation and
     * any code that reads the key by constant.
     */
    companion object {
        const val TAG_PRICE = "price"
        const val TAG_CURRENCY = "currency"
        const val TAG_PAYMENT_PERIOD_DAY = "period_days"
        const val TAG_PAYMENT_PERIOD = "period_payment"
        const val TAG_QUICK_PAY_AVAILABLE = "quick_pay_available"
        const val TAG_QUICK_PAY_PROPOSED = "quick_pay_proposed"
    }
}
