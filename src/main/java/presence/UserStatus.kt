package presence

/**
 * The status of one user: whose it is and how available that user is.
 */
data class UserStatus(val userId: String, val availability: Availability)
