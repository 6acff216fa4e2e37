/*
 * Error text for the off-main-thread requirement, naming the current thread from ThreadChecks.
 */
package app.threads

object MainThreadMessage : () -> String {

    override fun invoke(): String {
        return "Must not be called on a main thread, was called on " +
                "${ThreadChecks.threadName}."
    }

}
