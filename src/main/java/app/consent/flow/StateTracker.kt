package app.consent.flow

import consent.log.ConsentLog

/** Logs the stored consent's changes that the consent flow controller hears. */
object StateTracker {

    fun onConsentStateChanged(change: Any) = ConsentLog.fine { "[ConsentFlow] consent state changed: $change" }

    fun onUsPrivacyChanged(change: Any) = ConsentLog.fine { "[ConsentFlow] ads consent changed: $change" }
}
