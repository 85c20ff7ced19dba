package i2

import yb.Logger

/**
 * Logs an error through the given logger: the cause's message, then the error itself.
 */
object ErrorLogger {
    fun logError(logger: Logger, cause: Throwable, error: Throwable) {
        logger.error(cause.message ?: cause.toString())
        logger.error(error)
    }
}
