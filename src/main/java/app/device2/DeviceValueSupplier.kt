/*
 * Runs one of three initializers chosen by methodId, casting the untyped receiver to the type that
 * branch needs.
 */
package app.device2

import android.content.Context
import app.display.DisplayUtils
import app.facebook.SalesObserver
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

class DeviceValueSupplier(
    val receiver: Any,
    val methodId: Int
) : () -> Any {

    override fun invoke(): Any {
        // Id 0 formats a DeviceInfo's screen size as "WxH" or "unknown", 1 builds an event logger,
        // and any other id gets FirebaseAnalytics; a receiver of the wrong type throws
        // ClassCastException.
        return when (methodId) {
            0 -> {
                DisplayUtils.getScreenSize((receiver as DeviceInfo).context).let { point ->
                    if (point != null) "${point.x}x${point.y}" else "unknown"
                }
            }
            1 -> AppEventsLogger.newLogger((receiver as SalesObserver).context)
            else -> {
                FirebaseAnalytics.getInstance(receiver as Context)
            }
        }
    }
}
