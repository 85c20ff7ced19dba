/*
 * Collects optional conversation filters that serialize to one JSON object; Gson by default leaves
 * out null fields, so only the filters that are set appear.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ConversationFilterDto(
    @SerializedName("interlocutor.id")
    val interlocutorAccountId: Long? = null,

    @SerializedName("context")
    val contextFilter: ContextFilter? = null,

    @SerializedName("status")
    val statusFilter: StringListFilter? = null,

    @SerializedName("date_created")
    var dateFilter: DateFilter? = null,

    @SerializedName("conversation_date")
    var conversationDateFilter: DateFilter? = null
) {
    /**
     * Returns the serialized JSON in place of the data class default text, using a new Gson on
     * each call.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
