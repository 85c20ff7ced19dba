package d9

import b9.NotificationManager

/**
 * Keeps the message notifications in step with the conversations: a conversation that was read
 * loses its notification.
 */
class MessageNotificationStrategy(private val notificationManager: NotificationManager) {

    fun updateNotification(conversationId: String) {
        notificationManager.dismiss(conversationId)
    }
}
