package i9

import com.google.gson.annotations.SerializedName
import conversation.ConversationDao
import eu.drarorix.driverest.annotation.ApiHostUrl
import eu.fensatia.AuthStore
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The conversation service: marks a conversation read at the backend, with the stored access
 * token, and records the read state the backend answered in the local Conversation table.
 */
class ConversationService(
        private val api: Api,
        private val authStore: AuthStore,
        private val conversationDao: ConversationDao
) {

    fun markAsRead(accountId: String, conversationId: String, expireTimestamp: Long,
                   uuid: String?): Single<MarkAsReadResponse> =
            api.markAsRead(authStore.tokenInfo?.accessToken?.let { "Bearer $it" }, accountId,
                    conversationId, MarkAsReadRequest(expireTimestamp, uuid))

    /** Stores the conversation's read state in its rows. */
    fun updateReadState(conversation: ConversationData) {
        conversationDao.updateIsRead(conversation.isRead, conversation.id)
    }

    @ApiHostUrl(
            dev = "http://api-gateway.dev.example",
            prod = "https://api-gateway.example",
            rc = "https://api-gateway.rc.example"
    )
    interface Api {
        /** A 404 (unknown conversation) arrives as an HttpException. */
        @POST("/api/conversations/v1/accounts/{accountId}/conversations/{conversationId}/read")
        fun markAsRead(@Header("Authorization") authHeader: String?,
                       @Path("accountId") accountId: String,
                       @Path("conversationId") conversationId: String,
                       @Body request: MarkAsReadRequest): Single<MarkAsReadResponse>
    }

    class MarkAsReadRequest(
            @SerializedName("expire_timestamp") val expireTimestamp: Long,
            @SerializedName("uuid") val uuid: String?
    )

    class MarkAsReadResponse(@SerializedName("data") val data: ConversationData)

    class ConversationData(
            @SerializedName("id") val id: String,
            @SerializedName("is_read") val isRead: Boolean
    )
}
