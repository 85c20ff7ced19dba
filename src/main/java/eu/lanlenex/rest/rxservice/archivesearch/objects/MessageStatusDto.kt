/*
 * Gson maps one JSON object with message_id and status strings into this value.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class MessageStatusDto(
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("status")
    val status: String
)
