/*
 * Company holding only its identifier, read from JSON company_id.
 */
package eu.lanlenex.rest.rxservice.freights.objects

import com.google.gson.annotations.SerializedName

data class Company(
    @SerializedName("company_id") val id: Long
)
