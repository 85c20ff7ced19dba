package statusspinner

import eu.selmera.ui.userstatusspinner.UserStatusSpinner
import io.reactivex.functions.Consumer
import presence.UserStatus

/**
 * Shows a status from the holder's changes in the spinner.
 */
class StatusUpdateHandler(private val spinner: UserStatusSpinner) : Consumer<UserStatus> {
    override fun accept(status: UserStatus) {
        spinner.updateAvailability(status)
    }
}
