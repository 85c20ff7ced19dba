package presence

/**
 * A user's availability in the chat; ON_LOAD while it is not known yet.
 */
enum class Availability {
    AVAILABLE, AWAY, INVISIBLE, ON_LOAD
}
