package res

import eu.selmera.R

/**
 * The styleable arrays that the Kotlin views read, as the app's R declares them.
 */
object Styleable {
    /** 0 background colour, 1 text colour. */
    @JvmField
    val UserStatusSpinner: IntArray = R.styleable.UserStatusSpinner
}
