/*
 * True when the thread name starts with "Firebase Blocking Thread #", compared case-sensitively.
 */
package app.threads

class BlockingThreadNameCheck(
    private val receiver: ThreadChecks.Companion
) : () -> Boolean {

    override fun invoke(): Boolean {
        return receiver.threadName.startsWith("Firebase Blocking Thread #", false)
    }
}
