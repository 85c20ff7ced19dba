/*
 * Person model; JSON id becomes accountId, and company nests a Company.
 */
package eu.lanlenex.rest.rxservice.freights.objects

import com.google.gson.annotations.SerializedName

data class Person(
    @SerializedName("id") val accountId: Long,
    @SerializedName("trans_id") val transId: String,
    val company: Company
)
