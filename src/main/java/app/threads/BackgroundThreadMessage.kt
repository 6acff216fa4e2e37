/*
 * Error text for the background-thread requirement, naming the current thread from ThreadChecks.
 */
package app.threads

object BackgroundThreadMessage : () -> String {

    override fun invoke(): String {
        return "Must be called on a background thread, was called on " +
                "${ThreadChecks.threadName}."
    }
}
