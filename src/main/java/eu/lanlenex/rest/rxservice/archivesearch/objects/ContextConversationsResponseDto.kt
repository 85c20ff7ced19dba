/*
 * Wraps the array under the context_conversations key so Gson can parse a whole response body.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class ContextConversationsResponseDto(
    @SerializedName("context_conversations")
    val contextConversations: List<ContextConversationRemoteDto>
)
