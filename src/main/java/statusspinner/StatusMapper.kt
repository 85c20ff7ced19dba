package statusspinner

import eu.selmera.ui.userstatusspinner.UserStatusSpinner
import io.reactivex.functions.Function
import presence.UserStatus

/**
 * Maps any user's status change to the status now held for the spinner's own user, so the spinner
 * only ever shows its user's availability.
 */
class StatusMapper(private val spinner: UserStatusSpinner) : Function<UserStatus, UserStatus> {
    override fun apply(change: UserStatus): UserStatus =
            spinner.usersStatusesHolder.statusOf(spinner.currentUser.currentUser?.id ?: "")
}
