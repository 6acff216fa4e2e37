package navigation

import android.os.Bundle

/** A screen that the consent flow can open: the fragment that shows it, with its arguments. */
interface NavigationTarget {

    val fragmentClass: String

    val arguments: Bundle?

    /** Whether Back returns from it to the screen it was opened over (else Back ends the flow). */
    val returns: Boolean
        get() = false
}
