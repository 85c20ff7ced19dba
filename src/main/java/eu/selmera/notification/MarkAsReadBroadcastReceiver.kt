/*
 * Handles a broadcast that marks a conversation as read from its notification. It injects its
 * dependencies from the application's component, reads the conversation id and extra data from the
 * intent, and resolves the current user. The mark-as-read request runs on the IO scheduler, and
 * its result is passed to ConversationAction, while the notification is updated straight away
 * without waiting for it. The two nested singletons only log success or failure.
 */
package eu.selmera.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import b9.IntentConverter
import d9.MessageNotificationStrategy
import di.AppComponent
import eu.selmera.library.TransMessageApplication
import i2.ErrorLogger
import i9.ConversationAction
import i9.ConversationService
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import user.CurrentUserProvider
import yb.Logger

class MarkAsReadBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var messageNotificationStrategy: MessageNotificationStrategy
    @Inject
    lateinit var intentConverter: IntentConverter

    @Inject
    lateinit var conversationService: ConversationService
    @Inject
    lateinit var currentUserProvider: CurrentUserProvider

    override fun onReceive(context: Context, intent: Intent) {
        Logger.log("notification: mark as read")

        val appComponent = (context.applicationContext as TransMessageApplication)
                .appComponent as AppComponent
        // Injection must come before any lateinit field below is read, or that access throws
        // UninitializedPropertyAccessException.
        appComponent.inject(this)

        // A missing conversation id ends the broadcast quietly, with no request and no
        // notification update.
        val conversationId = intentConverter.conversationIdFrom(intent) ?: return
        val intentData = intentConverter.intentDataFrom(intent)
        // Without a resolvable current user there is nothing to mark as read
        val currentUser = try {
            currentUserProvider.currentUser
        } catch (e: Throwable) {
            return
        } ?: return
        // The returned subscription is not kept, so onReceive returns before the request finishes
        // and nothing cancels it.
        conversationService.markAsRead(currentUser.id,
                conversationId, intentData.expireTimestamp, intentData.uuid)
                .flatMapCompletable { data -> Completable.fromAction(ConversationAction(conversationService, data.data)) }
                .subscribeOn(Schedulers.io())
                .subscribe(MarkAsReadDoneAction, MarkAsReadErrorHandler)
        // Runs right after subscribing, so the notification changes before the server call
        // completes.
        messageNotificationStrategy.updateNotification(conversationId)
    }

    object MarkAsReadDoneAction : Action {
        override fun run() {
            Logger.log("notification: mark as read - done")
        }
    }

    object MarkAsReadErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ErrorLogger.logError(Logger, throwable, throwable)
        }
    }
}
