/*
 * Gson maps a recent message's type, status, content and date, keeping every field as a raw
 * string.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.annotations.SerializedName

data class RecentMessageDto(
    @SerializedName("type")
    val type: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("date")
    val date: String
) {
    companion object {
        /**
         * Status string that marks a message as read.
         */
        const val STATUS_READ = "read"
    }
}
