package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports errors that the program survives to Crashlytics, as non-fatals.
 */
object CrashReporter {

    @JvmStatic
    fun report(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
