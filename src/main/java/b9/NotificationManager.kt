package b9

import android.content.Context

/**
 * The app's message notifications: each is posted with its conversation id as tag and
 * NOTIFICATION_ID as id, so one conversation's notification can be cancelled alone.
 */
class NotificationManager(context: Context) {

    private val systemManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

    /** Cancels the notification of this conversation. */
    fun dismiss(conversationId: String) {
        systemManager.cancel(conversationId, NOTIFICATION_ID)
    }

    companion object {
        const val NOTIFICATION_ID = 1
    }
}
