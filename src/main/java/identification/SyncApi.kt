package identification

import android.content.Context

import app.action.ErrorAndIdHandler

import com.adjust.sdk.Adjust
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrafen.sudoku.match.R

import consent.sync.SyncLogHandler

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The identification module: the advertising id, the easy app id, the installation id and the EUID.
 * ModuleStarter creates it at launch; the plugins read it with [get].
 */
class SyncApi private constructor(@JvmField val context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    val installationIdProvider = InstallationIdProvider(preferences)

    val euidProvider = EuidProvider(preferences)

    /**
     * The advertising id, or "unknown" when Google Play services have none; fails when they are
     * missing. The client blocks, so it runs on the IO scheduler. ActionAdapter.subscribeSingle
     * makes the same call after its own Play services check: it takes this place when ActionAdapter
     * comes into the build (its vendor-list branch waits on the consent area).
     */
    fun getAdvertisingId(): Single<String> = advertisingInfo().map { ErrorAndIdHandler(2).invoke(it) as String }

    /**
     * The advertising id alone, for readers that keep it: a device with none, or without Google
     * Play services, gives no value (not "unknown"), so they keep none.
     */
    fun gaidSource(): Single<String> =
        advertisingInfoOrNothing.flatMap { info -> info.id?.let { Single.just(it) } ?: Single.never() }

    /** The whole Google Play services answer, for readers of the tracking limit. */
    fun advertisingInfoSource(): Single<AdvertisingIdClient.Info> = advertisingInfoOrNothing

    /** Whether the user limits ad tracking, from the same Google Play services answer. */
    val batchSource: Single<Boolean>
        get() = advertisingInfoOrNothing.map { it.isLimitAdTrackingEnabled }

    /**
     * The advertising id and whether the user limits ad tracking, asked anew of Google Play
     * services at each subscription (the LAT provider's refresh); fails when they are missing.
     */
    val latId: Single<Pair<String?, Boolean>>
        get() = advertisingInfo().map { it.id to it.isLimitAdTrackingEnabled }

    /** Switches Adjust's tracking on or off (the consent engine, by the user's consent). */
    fun setAdjustEnabled(enabled: Boolean) = if (enabled) Adjust.enable() else Adjust.disable()

    /** Switches Firebase Analytics' collection on or off (the consent engine, by the user's consent). */
    fun setFirebaseEnabled(enabled: Boolean) = FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(enabled)

    /**
     * The ids that Firebase Analytics and Adjust give the app, once they have them; until then
     * these wait with no value.
     */
    val firebaseInstanceIdSource: BehaviorSubject<String> = BehaviorSubject.create()

    val adjustIdSource: BehaviorSubject<String> = BehaviorSubject.create()

    /** The same ids, for readers that subscribe with their own callbacks. */
    fun firebaseInstanceIdSource(): Observable<String> = firebaseInstanceIdSource.hide()

    fun adjustIdSource(): Observable<String> = adjustIdSource.hide()

    /** Adjust's id as it comes, under the name the event server module reads. */
    val adidChanges: Observable<String>
        get() = adjustIdSource

    /** The ids known now: the event server module's sender reads Adjust's. */
    val info: Info
        get() = Info(adjustIdSource.value)

    class Info(val adid: String?)

    init {
        FirebaseAnalytics.getInstance(context).appInstanceId.addOnSuccessListener({ it.run() }) {
            firebaseInstanceIdSource.onNext(it)
        }
        Adjust.getAdid()?.let { adjustIdSource.onNext(it) }
    }

    private fun advertisingInfo(): Single<AdvertisingIdClient.Info> =
        Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }.subscribeOn(Schedulers.io())

    /** One Play services answer for this module's readers of the id and the tracking limit. */
    private val advertisingInfoOrNothing: Single<AdvertisingIdClient.Info> =
        advertisingInfo().doOnError { SyncLogHandler(4)(it) }.onErrorResumeNext(Single.never<AdvertisingIdClient.Info>()).cache()

    /** The installation id, for readers that take it as a stream (the privacy settings' headers, the consent sync). */
    val instanceIdSource: Observable<String>
        get() = Observable.fromCallable { installationIdProvider.getInstallationId() }

    /** The advertising id as an RxJava 3 Single, for the consent sync's request. */
    fun adid(): io.reactivex.rxjava3.core.Single<String> =
        io.reactivex.rxjava3.core.Single.fromObservable(rx.ObservableUtils.v3(getAdvertisingId().toObservable()))

    /** Play services' answer, or no id and no limit where they are missing (the privacy settings' headers). */
    fun getAdInfo(): Single<AdvertisingIdClient.Info> = advertisingInfo().onErrorReturnItem(AdvertisingIdClient.Info("", false))

    /** The easy app id, under the name the privacy settings read. */
    fun getEaid(): String = getEasyAppId()

    /** The game's id at the easy services, a setting of the build (`easy_app_id`). */
    fun getEasyAppId(): String = context.getString(R.string.easy_app_id)

    /** The same, under the name the consent sync reads. */
    fun easyAppId(): String = getEasyAppId()

    companion object {
        private const val PREFERENCES = "com.lorrafen.identification"

        @Volatile
        private var instance: SyncApi? = null

        /** Creates the module; called by ModuleStarter at launch. */
        @JvmStatic
        fun start(context: Context): SyncApi = SyncApi(context.applicationContext).also { instance = it }

        @JvmStatic
        fun get(): SyncApi = checkNotNull(instance) { "SyncApi is not started" }

        @JvmStatic
        fun getInstance(): SyncApi = get()
    }
}
