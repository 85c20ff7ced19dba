/*
 * Gson-mapped consultant record in which transId is the only non-nullable property, while
 * accountId, name and surname are nullable.
 */
package eu.drarorix.driverest.service.consultants.dto

import com.google.gson.annotations.SerializedName

data class RestConsultant(
    @SerializedName("transId")
    val transId: String,
    @SerializedName("accountId")
    val accountId: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("surname")
    val surname: String? = null
)
