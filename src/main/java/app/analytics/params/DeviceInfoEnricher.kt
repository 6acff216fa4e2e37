/*
 * Writes app, locale, connection, timezone and hardware fields into each analytics event. The
 * values come from AdDeviceInfo, the bundle mapper's connection provider and android.os.Build. The
 * timezone uses the default zone's raw offset in milliseconds, which leaves out daylight saving.
 * The private extensions format that offset as UTC, a sign, then hours and minutes.
 */
package app.analytics.params

import android.os.Build
import devicebundle.DeviceBundleMapper
import com.lorrafen.analytics.event.Event as EventBundle
import java.util.TimeZone
import kotlin.math.abs

internal class DeviceInfoEnricher(
    private val bundleMapper: DeviceBundleMapper,
    private val contextHolder: ContextHolder
) : BundleEnricher {

    override fun enrich(event: EventBundle) {
        val adInfo = contextHolder.ads
        event.params.apply {
            putString("app_version", adInfo.appVersion)
            // Joins the version name and code, e.g. name 3.1 with code 42 gives "3.1.42".
            putString("app_version_raw", "${adInfo.appVersion}.${adInfo.appVersionCode}")
            putString("ads_module", adInfo.adsModule)
            putString("connection_type", bundleMapper.connectionProvider.connectionType)
            putString("locale", adInfo.locale.toLanguageTag())
            putString("timezone", TimeZone.getDefault().rawOffset.getUptimeString())
            putString("os_name", adInfo.osName)
            putString("os_version", adInfo.osVersion)
            putString("device_codename", Build.DEVICE)
            putString("device_brand", Build.BRAND)
            putString("device_manufacturer", Build.MANUFACTURER)
            putString("device_model", Build.MODEL)
        }
    }

    /**
     * Example: an offset of -12600000 ms has an absolute value of 3 h 30 min, which gives
     * "UTC-03:30".
     */
    private fun Int.getUptimeString(): String {
        val absoluteMillis = abs(this).toLong()
        return "UTC${if (this < 0) '-' else '+'}${absoluteMillis.formatHours()}:${absoluteMillis.formatMinutes()}"
    }

    private fun Long.formatHours(): String {
        // Integer division truncates, so 12600000 ms gives 3 hours, and padStart turns that into
        // "03".
        val hours = this / 1000 / 3600
        return hours.toString().padStart(2, '0')
    }

    private fun Long.formatMinutes(): String {
        // The % 60 keeps only the minutes left over after whole hours, e.g. 210 minutes gives 30.
        val minutes = this / 1000 / 60 % 60
        return minutes.toString().padStart(2, '0')
    }
}
