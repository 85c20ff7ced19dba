package eu.selmera.ui.userstatusspinner

import eu.selmera.R

/**
 * The statuses a user can pick in the UserStatusSpinner, in the order the spinner lists them.
 */
enum class StatusItem(val labelRes: Int) {
    AVAILABLE(R.string.statusAvailable),
    AWAY(R.string.statusAway),
    INVISIBLE(R.string.statusInvisible)
}
