package statusspinner

import eu.selmera.ui.userstatusspinner.UserStatusSpinner
import io.reactivex.functions.Consumer
import logging.Logger

/**
 * Logs a failure of the holder's status changes; the spinner keeps what it shows.
 */
class ErrorHandler(private val spinner: UserStatusSpinner) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.instance.log("Status changes failed for spinner ${spinner.id}: $error")
    }
}
