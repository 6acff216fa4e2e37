/*
 * Identity predicate that returns the interrupted flag exactly as given.
 */
package ads.analytics.stability

class InterruptedCheck : (Boolean) -> Boolean {

    override fun invoke(interrupted: Boolean): Boolean = interrupted
}
