/*
 * Describes one conversation as Gson reads it from JSON: a string id, the latest message, its
 * context, the interlocutor and the numeric sender account id.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class ContextConversationRemoteDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("recent_message")
    val recentMessage: RecentMessageDto,
    @SerializedName("context")
    val context: ContextRemoteDto,
    @SerializedName("interlocutor")
    val interlocutor: InterlocutorRemoteDto,
    @SerializedName("sender_account_id")
    val senderAccountId: Long
)
