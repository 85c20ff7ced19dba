/*
 * Search filter whose set fields become JSON criteria; toString renders it with Gson, which leaves
 * out null properties, so only the criteria actually given appear.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Filter for the message archive search, serialized to JSON with Gson.
 */

data class MessageFilterDto(

    @SerializedName("interlocutor.id")
    val interlocutorAccountId: Long? = null,

    @SerializedName("context")
    val contextRemoteDto: ContextRemoteDto? = null,

    @SerializedName("status")
    val statusFilter: StringListFilter? = null,

    @SerializedName("date_created")
    var dateFilter: DateFilter? = null,

    @SerializedName("conversation_date")
    val conversationDateFilter: DateFilter? = null,

    @SerializedName("type")
    val type: String? = null

) {

    /**
     * Uses default Gson output, so a filter with only type set to "*" prints as {"type":"*"}.
     */
    override fun toString() = Gson().toJson(this)

    companion object {

        const val ALL_TYPES = "*"
    }
}
