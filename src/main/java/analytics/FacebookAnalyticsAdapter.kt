package analytics

import app.device2.AdDeviceInfo

import com.facebook.FacebookSdk
import com.lorrafen.analytics.event.Event

/** Hands events to Facebook's app events, once the game has started Facebook's SDK. */
class FacebookAnalyticsAdapter(private val deviceInfo: AdDeviceInfo) : AnalyticsAdapter(Service.FACEBOOK) {

    override fun isDisabled() = !FacebookSdk.isInitialized()

    override fun log(event: Event) = deviceInfo.lazyFacebookLogger.logEvent(event.name, event.params)
}
