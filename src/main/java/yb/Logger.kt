package yb

import android.util.Log

/**
 * The app's logger: progress traces at debug level, failures at error level.
 */
object Logger {
    private const val TAG = "TransMessage"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun error(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
