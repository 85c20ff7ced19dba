/*
 * Gson reads the top-level messages array into a list of MessageRemoteDto.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class MessagesResponseRemoteDto(
    @SerializedName("messages")
    val messages: List<MessageRemoteDto>
)
