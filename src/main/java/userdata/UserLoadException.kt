package userdata

/**
 * Thrown when the current user's data cannot be loaded.
 */
class UserLoadException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
