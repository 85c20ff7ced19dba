package statusspinner

import eu.selmera.ui.userstatusspinner.UserStatusSpinner
import io.reactivex.functions.Consumer
import logging.Logger

/**
 * Logs a failure of the message engine's status updates; the spinner keeps what it shows.
 */
class EngineErrorHandler(private val spinner: UserStatusSpinner) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.instance.log("Engine status updates failed for spinner ${spinner.id}: $error")
    }
}
