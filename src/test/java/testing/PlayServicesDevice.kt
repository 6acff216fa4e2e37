package testing

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the device's Google Play services, which Robolectric has none of: with this shadow
 * installed (`@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = [PACKAGE])`),
 * the real `AdvertisingIdClient.getAdvertisingIdInfo` answers [advertisingId] and [limitAdTracking]
 * as Play services would; null is a device that has no advertising id. Without it the client finds
 * no Play services.
 */
@Implements(AdvertisingIdClient::class)
class PlayServicesDevice {

    companion object {
        const val PACKAGE = "com.google.android.gms.ads.identifier"

        /** The device's advertising id; the example takes it from the environment (ADVERTISING_ID). */
        @JvmStatic
        var advertisingId: String? = null

        /** Whether the user limits ad tracking (the example: LIMIT_AD_TRACKING=true). */
        @JvmStatic
        var limitAdTracking = false

        @JvmStatic
        @Implementation
        fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info =
            AdvertisingIdClient.Info(advertisingId, limitAdTracking)
    }
}
