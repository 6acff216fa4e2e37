/*
 * Error text for the blocking-thread requirement, naming the current thread from ThreadChecks.
 */
package app.threads

object BlockingThreadMessage : () -> String {

    override fun invoke(): String {
        return "Must be called on a blocking thread, was called on " +
                "${ThreadChecks.threadName}."
    }
}
