/*
 * Collects device, app, locale and advertising attributes from a Context into one object. Cheap
 * values are read during construction from Build, resources, the package manager and the default
 * locale and time zone. Costlier ones are created lazily on first read: screen size, the Android
 * ID, advertising info and the two analytics clients. Identifier fields start empty and are filled
 * by the init block's SyncApi subscriptions, so they may be unset right after construction.
 */
package app.device2

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import lifecycleapi.AnalyticsHub
import app.errors.ErrorReporter
import identification.SyncApi
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrafen.sudoku.match.R
import java.util.Locale
import java.util.TimeZone

class AdDeviceInfo(@JvmField val context: Context) {
    val sessionTracker = AnalyticsHub.getInstance().sessionTracker
    val appName = context.getString(R.string.app_name)
    val deviceName = Build.DEVICE
    val brand = Build.BRAND
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    val platform = "android"
    val osVersion = Build.VERSION.RELEASE
    val locale: Locale = Locale.getDefault()
    val packageName = context.packageName

    private val packageInfo = context.packageManager.getPackageInfo(packageName, 0)

    /** The app's version name and code, as the store shows them. */
    val appVersion: String? = packageInfo.versionName

    val appVersionCode = packageInfo.longVersionCode

    val osName = "Android"

    /**
     * A missing window service or display reaches the final non-safe let as null, so
     * formatScreenSize yields "unknown"; otherwise the result looks like "1080x2220".
     */
    val lazyScreenSize by lazy {
        @Suppress("DEPRECATION")
        context.getSystemService(Context.WINDOW_SERVICE)
            ?.let { it as WindowManager }
            ?.defaultDisplay
            ?.let {
                val size = Point()
                it.getSize(size)
                size
            }.let { formatScreenSize(it) }
    }

    val lazyDeviceId by lazy {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    val bundleId = context.packageName

    /**
     * Lazy, so the blocking lookup runs on whichever thread first reads it; the library rejects
     * calls made from the main thread.
     */
    val lazyAdvertisingInfo by lazy {
        AdvertisingIdClient.getAdvertisingIdInfo(context)
    }

    val lazyFacebookLogger by lazy {
        AppEventsLogger.newLogger(context)
    }

    val lazyFirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    /**
     * Matches exact bucket constants only, so in-between densities such as 420 dpi fall through to
     * "unknown".
     */
    val densityBucket = when (context.resources.displayMetrics.densityDpi) {
        DisplayMetrics.DENSITY_LOW -> "LDPI"
        DisplayMetrics.DENSITY_MEDIUM -> "MDPI"
        DisplayMetrics.DENSITY_TV -> "TV"
        DisplayMetrics.DENSITY_HIGH -> "HDPI"
        DisplayMetrics.DENSITY_XHIGH -> "XHDPI"
        DisplayMetrics.DENSITY_XXHIGH -> "XXHDPI"
        DisplayMetrics.DENSITY_XXXHIGH -> "XXXHDPI"
        else -> "unknown"
    }

    val densityDpi = context.resources.displayMetrics.densityDpi.toString()

    /**
     * The raw offset ignores daylight saving; for example, UTC+5:30 gives 19,800,000 ms /
     * 3,600,000 = 5.5.
     */
    val utcOffsetHours: Float =
        (TimeZone.getDefault().rawOffset / 3_600_000f)

    /**
     * Declared above init, so its null initializer runs before the subscriptions and a synchronous
     * emission is not overwritten afterwards.
     */
    var advertisingId: String? = null

    var firebaseInstanceId: String? = null

    var adjustId: String? = null

    var limitAdTracking = false

    /** The store that installed the app, and the cross-promo campaign that brought the user. */
    var installerPackage: String? = null

    var campaignId: String? = null

    /**
     * The single-value sources set advertisingId and limitAdTracking once, while the two streamed
     * ids are overwritten on each emission. A failure while subscribing to either stream is
     * reported and leaves that id null.
     */
    init {
        SyncApi.getInstance().apply {
            gaidSource().doOnSuccess {
                advertisingId = it
            }.subscribe()
            batchSource.doOnSuccess {
                limitAdTracking = it
            }.subscribe()
            try {
                firebaseInstanceIdSource.doOnNext {
                    firebaseInstanceId = it
                }.subscribe()
            } catch (e: Exception) {
                ErrorReporter.report(RuntimeException("AAM-4412: firebaseInstanceId", e))
            }
            try {
                adjustIdSource.doOnNext {
                    adjustId = it
                }.subscribe()
            } catch (e: Exception) {
                ErrorReporter.report(RuntimeException("AAM-4412: adjustId", e))
            }
        }
    }

    val sdkVersion = "5.5.0"
    val sdkVersionStream = "5.5.0-streamA"
    val sdkStream = "streamA"

    /** This library, the ads module that the events come from: its version and stream. */
    val adsModule = sdkVersionStream

    companion object {
        @JvmStatic
        fun formatScreenSize(
            screenSize: Point?
        ): String {
            // For example, Point(1080, 2220) becomes "1080x2220", and a null point becomes
            // "unknown".
            return screenSize?.let { "${screenSize.x}x${screenSize.y}" } ?: "unknown"
        }
    }
}
