/*
 * Builds a filter object for Gson; Gson's default settings leave out any field that is null.
 */
package eu.lanlenex.rest.rxservice.companies.objects

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Filter (
    @SerializedName("id") val idFilter: IdFilter? = null,
    @SerializedName("account_id") val accountIdFilter: IdFilter? = null,
    @SerializedName("trans_id") val transId: String? = null,
    @SerializedName("employee_id") val employeeId: Long? = null
) {
    /**
     * Returns JSON text, so Filter(employeeId = 5) gives {"employee_id":5}.
     */
    override fun toString(): String = Gson().toJson(this)
}
