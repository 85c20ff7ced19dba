package logging

import android.util.Log

/**
 * A tagged logger writing to the Android log; Logger.instance is the app's shared one.
 */
class Logger(private val tag: String) {

    fun log(message: String) {
        Log.d(tag, message)
    }

    fun error(throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }

    companion object Default {
        val instance = Logger("TransMessage")
    }
}
