package statusspinner

import eu.selmera.ui.userstatusspinner.UserStatusSpinner
import io.reactivex.functions.Consumer
import logging.Logger
import presence.UserStatus

/**
 * Logs each status change that reaches the spinner, before it is mapped.
 */
class StatusNotifier(private val spinner: UserStatusSpinner) : Consumer<UserStatus> {
    override fun accept(status: UserStatus) {
        Logger.instance.log("Status of ${status.userId} changed to ${status.availability} (spinner ${spinner.id})")
    }
}
