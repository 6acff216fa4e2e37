package logger

import android.content.Context
import android.content.pm.ApplicationInfo

import com.facebook.appevents.AppEventsLogger

import identification.SyncApi

import io.reactivex.subjects.BehaviorSubject

/** The device's ids and install facts that the consent sync sends. */
class ConsentEventLogger(private val context: Context, identity: SyncApi) {

    /** The advertising id, once Google Play services have given it. */
    val googleAdvertisingId: BehaviorSubject<String> = BehaviorSubject.create()

    /** Facebook's id of this device for the app's events (its SDK's). */
    val facebookAdvertisingId: BehaviorSubject<String> =
        BehaviorSubject.createDefault(AppEventsLogger.getAnonymousAppDeviceGUID(context))

    /** A debuggable build. */
    val privateBuild: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** The store that installed the app; null when unknown. */
    val appInstaller: String?
        get() = runCatching { context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName }.getOrNull()

    /** No in-app update state is known to the sync. */
    val appUpdateState: String? = null

    init {
        identity.gaidSource().subscribe(googleAdvertisingId::onNext) { }
    }
}
