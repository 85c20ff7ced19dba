package b9

import android.content.Intent

/**
 * Reads what a message notification's intent carries: the conversation id, and the expiry and
 * uuid that a mark-as-read request sends along.
 */
class IntentConverter {

    /** The conversation id, or null when the intent has none. */
    fun conversationIdFrom(intent: Intent): String? = intent.getStringExtra(EXTRA_CONVERSATION_ID)

    fun intentDataFrom(intent: Intent): IntentData =
            IntentData(intent.getLongExtra(EXTRA_EXPIRE_TIMESTAMP, 0L), intent.getStringExtra(EXTRA_UUID))

    /** The expiry and uuid of a notification. */
    class IntentData(val expireTimestamp: Long, val uuid: String?)

    companion object {
        const val EXTRA_CONVERSATION_ID = "conversation_id"
        const val EXTRA_EXPIRE_TIMESTAMP = "expire_timestamp"
        const val EXTRA_UUID = "uuid"
    }
}
