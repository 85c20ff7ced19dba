/*
 * Gson reads the JSON id field into accountId as a Long.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class PersonRemoteDto(
    @SerializedName("id")
    val accountId: Long
)
