/*
 * Dismisses the notification of the conversation named in the broadcast intent. The notification
 * manager and intent converter are taken straight from the application's component rather than
 * through injection.
 */
package eu.selmera.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import b9.NotificationManager
import di.AppComponent
import eu.selmera.library.TransMessageApplication
import javax.inject.Inject
import yb.Logger

class NotificationDismissBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var notificationManager: NotificationManager

    override fun onReceive(context: Context, intent: Intent) {
        Logger.log("notification: dismissing")
        val appComponent = (context.applicationContext as TransMessageApplication)
                .appComponent as AppComponent
        // The @Inject field is assigned by hand because the component never injects this receiver.
        notificationManager = appComponent.notificationManager()
        val intentConverter = appComponent.intentConverter()
        // With no conversation id nothing is dismissed, and the closing log line is skipped.
        val conversationId = intentConverter.conversationIdFrom(intent) ?: return
        notificationManager.dismiss(conversationId)
        Logger.log("notification: dismissing - done")
    }
}
