package eu.drarorix.tm.messageengine

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import presence.UserStatus
import presence.UsersStatusesHolder

/**
 * The message engine as far as the user's own status goes: its sender records a new status in the
 * UsersStatusesHolder and emits it on statusUpdates().
 */
class MessageEngine(private val usersStatusesHolder: UsersStatusesHolder) {
    private val statusUpdates = PublishSubject.create<UserStatus>().toSerialized()
    private val statusSender = StatusSender()

    fun statusUpdates(): Observable<UserStatus> = statusUpdates

    fun statusSender(): StatusSender = statusSender

    /**
     * Sends the user's own status.
     */
    inner class StatusSender {
        fun send(status: UserStatus) {
            usersStatusesHolder.update(status)
            statusUpdates.onNext(status)
        }
    }
}
