package statusspinner

import eu.selmera.ui.userstatusspinner.UserStatusSpinner
import io.reactivex.functions.Consumer
import presence.UserStatus

/**
 * Shows the user's own status as the message engine sends it in the spinner.
 */
class EngineStatusHandler(private val spinner: UserStatusSpinner) : Consumer<UserStatus> {
    override fun accept(status: UserStatus) {
        spinner.updateAvailability(status)
    }
}
