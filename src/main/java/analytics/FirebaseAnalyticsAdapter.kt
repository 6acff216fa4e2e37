/*
 * Passes each event's name and params, unchanged, to Firebase Analytics through the device info's
 * logger.
 */
package analytics

import app.device2.AdDeviceInfo

import com.lorrafen.analytics.event.Event

/** Hands events to Firebase Analytics. */
class FirebaseAnalyticsAdapter(private val deviceInfo: AdDeviceInfo) : AnalyticsAdapter(Service.FIREBASE) {

    override fun log(event: Event) = deviceInfo.lazyFirebaseAnalytics.logEvent(event.name, event.params)
}
