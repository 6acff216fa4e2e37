package app.errors

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports an error the program recovers from as a non-fatal crash report.
 */
object ErrorReporter {

    @JvmStatic
    fun report(error: Throwable) = FirebaseCrashlytics.getInstance().recordException(error)

    /** Where a stream's errors go (ConsentCallback's kind 3): each is reported. */
    val emitter = Emitter()

    class Emitter {
        fun onError(error: Throwable) = report(error)
    }
}
