// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not served
// here: a non-fatal error is written to this logger instead of being sent as a crash report.
package com.google.firebase.crashlytics

import java.util.logging.Level
import java.util.logging.Logger

class FirebaseCrashlytics private constructor() {

    private val logger = Logger.getLogger("com.google.firebase.crashlytics")

    fun recordException(throwable: Throwable) {
        logger.log(Level.WARNING, "Non-fatal exception recorded", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        fun getInstance(): FirebaseCrashlytics = instance
    }
}
