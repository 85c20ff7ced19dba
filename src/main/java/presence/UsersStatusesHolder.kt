package presence

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the last known status of each user and emits every change on changes(). A user with no
 * known status is ON_LOAD.
 */
class UsersStatusesHolder {
    private val statuses = ConcurrentHashMap<String, UserStatus>()
    private val changes = PublishSubject.create<UserStatus>().toSerialized()

    fun statusOf(userId: String): UserStatus = statuses[userId] ?: UserStatus(userId, Availability.ON_LOAD)

    fun changes(): Observable<UserStatus> = changes

    fun update(status: UserStatus) {
        statuses[status.userId] = status
        changes.onNext(status)
    }
}
