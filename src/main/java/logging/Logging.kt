package logging

import android.util.Log

/**
 * Holds the logger that the view code reports caught exceptions to.
 */
class Logging {

    object Logger {
        private const val TAG = "TransMessage"

        fun error(exception: Exception) {
            Log.e(TAG, exception.message, exception)
        }
    }
}
