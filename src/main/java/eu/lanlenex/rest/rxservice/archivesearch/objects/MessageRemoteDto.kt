/*
 * Gson-mapped archived message whose content is a raw string; for file messages that string holds
 * file JSON, which the file property parses into a FileDto on demand. Parse failures are logged
 * and become null rather than exceptions. The companion lists status and type strings, of which
 * only TYPE_FILE drives behaviour here.
 */
package eu.lanlenex.rest.rxservice.archivesearch.objects

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import errors.ErrorLogger
import logging.Logger

data class MessageRemoteDto(
    @SerializedName("id")
    val id: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("content")
    val content: String,

    @SerializedName("sender")
    val sender: PersonRemoteDto,

    @SerializedName("receiver")
    val receiver: PersonRemoteDto,

    @SerializedName("date_received")
    val receptionDate: String?,

    @SerializedName("date_created")
    val creationDate: String,

    @SerializedName("context")
    val context: ContextRemoteDto,

    @SerializedName("metadata")
    val metadata: MetadataDto?
) {

    /**
     * Has no backing field, so each read parses content again; any type other than TYPE_FILE
     * yields null without parsing.
     */
    val file
        get() = if (type == TYPE_FILE) convertContentToFile() else null

    /**
     * Catches Throwable, so malformed JSON or any other parse error becomes a logged null instead
     * of propagating to whoever reads file.
     */
    private fun convertContentToFile(): FileDto? =
        try {
            gson.fromJson(content, FileDto::class.java)
        } catch (e: Throwable) {
            ErrorLogger.logError(Logger.Default.instance, e, e)
            null
        }

    companion object {

        /**
         * Status values as they appear in the "status" field.
         */
        const val STATUS_CREATED = "created"
        const val STATUS_DELIVERED = "delivered"
        const val STATUS_READ = "read"

        const val TYPE_MESSAGE = "message"
        const val TYPE_FILE = "file"
        const val TYPE_FREIGHT_UNANSWERED = "freights_proposal_request_unanswered"
        const val TYPE_FREIGHT_RENOUNCEMENT = "freights_proposal_request_renouncement"
        const val TYPE_FREIGHT_WITHDRAWAL = "freights_proposal_request_withdrawned"
        const val TYPE_FREIGHT_REJECTION = "freights_proposal_request_rejected"
        const val TYPE_FREIGHT_ACCEPTANCE = "freights_proposal_request_accepted"
        const val TYPE_FREIGHT_NEGOTIATION = "freights_proposal_request_negotiated"
        const val TYPE_FREIGHT_CHAIN_ACCEPT_WAITING = "freights_proposal_request_waiting_for_chain_accept"
        const val TYPE_FREIGHT_OTHER_CARRIER_SELECTION = "freights_proposal_request_other_carrier_selected"
        const val TYPE_OFFER_SUSPENDED = "offer_suspended"
        const val TYPE_OFFER_PROPOSITION = "offer_acceptance_proposed"
        const val TYPE_OFFER_WITHDRAWAL = "offer_acceptance_proposition_withdrawn"
        const val TYPE_OFFER_REJECTION = "offer_acceptance_proposition_rejected"
        const val TYPE_OFFER_ACCEPTANCE = "offer_acceptance_proposition_confirmed"
        const val FRIENDSHIP_TERMINATION = "friendship_termination"

        /**
         * One Gson shared by all instances; Gson instances are thread-safe, so concurrent reads of
         * file can use it.
         */
        private val gson = Gson()
    }
}
