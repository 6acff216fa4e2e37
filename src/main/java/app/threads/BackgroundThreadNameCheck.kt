/*
 * True when the thread name starts with "Firebase Background Thread #", compared case-sensitively.
 */
package app.threads

class BackgroundThreadNameCheck(
    private val receiver: ThreadChecks.Companion
) : () -> Boolean {

    override fun invoke(): Boolean {
        return receiver.threadName.startsWith("Firebase Background Thread #", false)
    }
}
