/*
 * Gathers device, app and install details for the ads code. Fixed values are read once, at
 * construction. Costlier values are computed lazily on first read and then kept. The advertising
 * and install identifiers arrive later, from the identification streams subscribed in the init
 * block. Until a stream emits, its field stays null, or false for limitAdTracking, so readers must
 * handle missing values.
 */
package app.device2

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.lorrafen.sudoku.match.R
import identification.SyncApi as Identification
import session.SessionTracker
import java.util.Locale
import java.util.TimeZone
import io.reactivex.internal.functions.Functions

class DeviceInfo(
    @JvmField val context: Context,
    identification: Identification,
    val sessionTracker: SessionTracker
) {

    /**
     * Resolved from resources once, at construction, and stored.
     */
    val appName = context.getString(R.string.app_name)
    val deviceName = Build.DEVICE
    val brand = Build.BRAND
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    val platform = "android"
    val osVersion = Build.VERSION.RELEASE
    private val locale: Locale = Locale.getDefault()
    val packageName = context.packageName

    /**
     * methodId 0 gives the "WxH" screen string, or "unknown" when no size is found.
     */
    val lazyScreenSize by lazy(DeviceValueSupplier(this, 0))

    /**
     * Empty string when the http.agent property is unset.
     */
    val lazyUserAgent by lazy { System.getProperty("http.agent").orEmpty() }
    /**
     * Null when the service is not a ConnectivityManager or no network is active. It is captured
     * on first read, so later network changes do not show here.
     */
    @Suppress("DEPRECATION")
    val lazyNetworkInfo by lazy {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo
    }
    /**
     * Looks up this app's own package with no extra flags.
     */
    val lazyInstallInfo by lazy {
        context.packageManager.getPackageInfo(
            context.packageName,
            0
        )
    }

    val densityDpi = context.resources.displayMetrics.densityDpi.toString()

    /**
     * rawOffset is in milliseconds and leaves out daylight saving. For example, 19,800,000 ms
     * divided by 3,600,000 gives 5.5 hours.
     */
    val utcOffsetHours: Float =
        (TimeZone.getDefault().rawOffset / 3_600_000f)

    var gaidValue: String? = null
    var firebaseInstanceId: String? = null
    var adjustId: String? = null
    var limitAdTracking: Boolean = false
    var installReferrer: String? = null

    /**
     * Declared after the vars so their initializers don't overwrite values a callback sets during
     * construction.
     */
    init {
        with(identification) {
            gaidSource().subscribe({
                gaidValue = it
            }, Functions.ON_ERROR_MISSING)
            advertisingInfoSource().subscribe({
                limitAdTracking = it.isLimitAdTrackingEnabled
            }, Functions.ON_ERROR_MISSING)

            // This subscription and the next pass an empty completion action, so a stream that
            // completes without a value leaves its field null.
            firebaseInstanceIdSource().subscribe({
                firebaseInstanceId = it
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            adjustIdSource().subscribe({
                adjustId = it
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        }
    }

    val sdkVersion = "5.5.0"
    val sdkStream = "streamA"
}
