/*
 * Keeps a locally stored vendor list current and serves it to callers. Four trigger streams set up
 * in init, and any getVendorList call that finds the cache stale, run refreshVendorList. That
 * method fetches through VendorListFetcher and stores through VendorListUpdateHandler into
 * storeVendorList. Reads go through createVendorListFlow and are checked by
 * CachedVendorListValidator. refreshGuard's isRunning flag keeps a second fetch from starting
 * while one is marked running, and lock serializes writes to settings and the file.
 */
package vendorlist

import android.content.Context
import consent.wiring2.ServiceFactory
import com.google.gson.Gson
import synclog.SyncLoggerHolder
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import kotlin.concurrent.withLock
import kotlinx.coroutines.CompletableDeferred
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.util.DeviceUtils
import gdpr.GdprConsentApi as GdprConsentSettings
import gdpr.GdprValue as GdprConsentState
import app.consent.bits.DeferredEmitter
import eprivacy.UsPrivacyState as PrivacyConsentSettings
import eprivacy.UsPrivacyValue as UsPrivacyState
import region.RegionValue as Region
import region.RegionInfo as RegionProvider

class VendorListProviderImpl(
    cachedSource: Observable<*>,
    val settings: VendorListSettings,
    val gdprConsentSettings: GdprConsentSettings,
    val privacyConsentSettings: PrivacyConsentSettings,
    val context: Context,
    val regionProvider: RegionProvider,
    val client: VendorListClient
) : VendorListProvider {

    /**
     * Used by parseVendorListJson for both fetched and stored JSON.
     */
    val gson: Gson = ServiceFactory(2).invoke() as Gson

    val vendorListStore = VendorListStore()

    /** The same, under the name its callers map a list with in a language. */
    val vendorListMapper: VendorListStore
        get() = vendorListStore

    /**
     * Completed with the first vendor count known, either from the embedded asset or from
     * storeVendorList. Later complete calls on a CompletableDeferred are ignored.
     * VendorsCountCoroutine awaits this value.
     */
    val vendorsCountFlow = CompletableDeferred<Int>()

    /**
     * Guards against concurrent refreshes.
     */
    val refreshGuard = DeferredEmitter()

    /**
     * Emits when the vendor list cache is updated.
     */
    val refreshSubject: PublishSubject<Unit> = PublishSubject.create()

    /** Each vendor list stored from now on. */
    val changes: Observable<VendorListData>
        get() = refreshSubject.flatMapSingle { createVendorListFlow(false) }

    /**
     * Held by storeVendorList so that the settings fields and the written file change as one step
     * relative to other stores.
     */
    val lock = ReentrantLock()

    // Stores the vendor list embedded in the assets.
    val lazyVendorListVersion: Lazy<Completable> = lazy {
        // Lazy caches only the Completable. Each subscription reads the asset again, parses it and
        // stores it under the device language tag. VendorListTimeoutHandler uses this when no
        // usable cache exists.
        val embeddedJson = Single.fromCallable(EmbeddedVendorListLoader(this))
        val parsed = embeddedJson.map { json: String ->
            json to vendorListStore.map(parseVendorListJson(json))
        }
        val stored = parsed.doOnSuccess { (json, data): Pair<String, VendorListData> ->
            storeVendorList(data, DeviceUtils.getLanguageTag(context), json)
        }
        stored.ignoreElement()
    }

    val cachedVersion: Int
        get() = settings.vendorListVersion.get()

    val isUpToDate: Boolean
        get() {
            // All three conditions must hold. For example, cached 120 against server 120, with tcf
            // 3 and an unchanged language tag, is up to date. A cached version of -1 never is.
            val isTcfSupported = settings.tcfVersion.get() >= 3
            val isVersionActual = cachedVersion >= regionProvider.serverVendorListVersion && cachedVersion != -1
            val isSameLanguage = DeviceUtils.getLanguageTag(context) == settings.language.get()
            return isVersionActual && isTcfSupported && isSameLanguage
        }

    init {
        // Each emission from the four merged streams runs refreshVendorList(false), which returns
        // at once when the list is not needed or already current. onStart emits one check when
        // subscribed.
        val onStart = Observable.fromCallable { isUpToDate }
            .doOnNext { _: Boolean -> }
        val onCachedSource = cachedSource
            .doOnNext { _: Any? -> }
        val onServerConfig = regionProvider.serverConfig.observe().map { _: Any? -> Unit }
            .doOnNext { _: Unit -> }
        // Pairs of (region changed, last region)
        val regionScan = regionProvider.regionChanges.scan(
            Pair(false, regionProvider.region)
        ) { previous: Pair<Boolean, Region>, region: Region ->
            Pair(previous.second != region, region)
        }
        // Only the flag is kept, and false values pass too, so every region emission triggers a
        // refresh check. Starting at (false, EU), US yields true, then US again yields false.
        val onRegionChanged = regionScan.map { (changed, _): Pair<Boolean, Region> -> changed }
            .doOnNext { _: Boolean -> }
        val triggers = Observable.mergeArray(onStart, onCachedSource, onServerConfig, onRegionChanged)
        // flatMapCompletable lets refresh calls overlap. Only refreshGuard stops a second fetch.
        triggers.flatMapCompletable { _: Any -> refreshVendorList(false) }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    override fun getVendorList(
        force: Boolean,
        useEmbeddedOnTimeout: Boolean,
        timeout: Long?,
        useCache: Boolean
    ): Single<VendorListData> {
        // Refreshes when the list is stale, unless the caller asked for the cache and a usable one
        // exists. For example, useCache true with shouldUseCache true reads the stored list even
        // if the server version is newer.
        return if (!isUpToDate && (!shouldUseCache() || !useCache)) {
            val logger = SyncLoggerHolder.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.FINE, "[VendorList] get vendorList, outdated version detected. Start refresh...")
            }
            // After the refresh, the chain also waits on refreshGuard.asCompletable(). This is the
            // same Completable a caller receives when another refresh is already running.
            var refresh: Completable = refreshVendorList(force).andThen(refreshGuard.asCompletable())
            val unit = TimeUnit.MILLISECONDS
            // The timeout is in milliseconds. When it is null, the refresh has no time limit.
            if (timeout != null) {
                val scheduler = Schedulers.computation()
                refresh = refresh.timeout(timeout, unit, scheduler)
            }
            // Any error, whether a timeout or a failed fetch, goes to VendorListTimeoutHandler,
            // which either stores the embedded list or just completes.
            val refreshOrFallback = refresh.onErrorResumeNext(
                VendorListTimeoutHandler(
                    this,
                    useEmbeddedOnTimeout
                )::invoke
            )
            // delaySubscription starts the storage read only after refreshOrFallback completes, so
            // the read sees whatever was just stored. Passing useEmbeddedOnTimeout as true also
            // skips the version check in CachedVendorListValidator.
            createVendorListFlow(useEmbeddedOnTimeout).delaySubscription(refreshOrFallback)
        } else {
            val logger = SyncLoggerHolder.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.FINE, "[VendorList] get vendorList, loading cached version")
            }
            createVendorListFlow(false)
        }
    }

    /**
     * Looser than isUpToDate: any stored version with tcf 3 or more qualifies, whatever the server
     * version or language.
     */
    fun shouldUseCache() = cachedVersion != -1 && settings.tcfVersion.get() >= 3

    private fun parseVendorListJson(json: String): VendorListDto =
        gson.fromJson(json, VendorListDto::class.java)

    /**
     * Reads through VendorListSource, parses with gson, maps through vendorListStore on the io
     * scheduler, then validates. When needValidVendorData is true, the validator passes data
     * through without the version check.
     */
    fun createVendorListFlow(needValidVendorData: Boolean): Single<VendorListData> {
        val cachedJson = Single.fromCallable(VendorListSource(this))
        val dto = cachedJson.map(::parseVendorListJson)
        val data = dto.map { vendorListDto: VendorListDto -> vendorListStore.map(vendorListDto) }
            .subscribeOn(Schedulers.io())
        val validated = data.map(CachedVendorListValidator(this, needValidVendorData)::invoke)
        return validated.map { vendorListData: VendorListData -> vendorListData }
    }

    /**
     * The settings and file are written under lock. The count completion and the refreshSubject
     * emission follow outside the lock, and that emission makes every subscriber of changes read
     * the stored list again.
     */
    fun storeVendorList(data: VendorListData, language: String, json: String) {
        lock.withLock {
            settings.tcfVersion.set(data.tcfVersion)
            settings.vendorListVersion.set(data.vendorListVersion)
            settings.policyVersion.set(data.policyVersion)
            settings.language.set(language)
            settings.vendorCount.set(data.vendors.size)
            File(context.filesDir, "vendor_list.json").writeText(json)
        }
        vendorsCountFlow.complete(data.vendors.size)
        refreshSubject.onNext(Unit)
    }

    /** The same, under the name a loaded list is handed on with. */
    fun onVendorListLoaded(data: VendorListData, language: String, json: String) = storeVendorList(data, language, json)

    /**
     * The checks run in order: not needed, already current, already running. force bypasses only
     * the first, so a forced call on an up-to-date list still completes without fetching.
     */
    fun refreshVendorList(force: Boolean): Completable {
        // For example, a region outside the EU with both consent states UNKNOWN means no fetch
        // unless forced. An EU region always passes this check.
        val isGdprNotNeeded = regionProvider.region != Region.EU
                && gdprConsentSettings.state.get() == GdprConsentState.UNKNOWN
        val isPrivacyUnknown = privacyConsentSettings.state.get() == UsPrivacyState.UNKNOWN
        if (isGdprNotNeeded && isPrivacyUnknown && !force) {
            val logger = SyncLoggerHolder.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.FINE, "[VendorList] vendor list is not needed, ad prefs won't be shown, skipped")
            }
            return Completable.complete()
        }
        if (isUpToDate) {
            val logger = SyncLoggerHolder.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.FINE, "[VendorList] vendor list is already updated, skipped")
            }
            return Completable.complete()
        }
        // compareAndSet lets only one caller set the flag and fetch. The others share
        // refreshGuard.asCompletable().
        if (!refreshGuard.isRunning.compareAndSet(false, true)) {
            val logger = SyncLoggerHolder.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.FINE, "[VendorList] Refresh already in progress, skipped")
            }
            return refreshGuard.asCompletable()
        }
        val logger = SyncLoggerHolder.logger
        if (logger.isEnabled) {
            logger.delegate.log(Level.FINE, "[VendorList] refresh started")
        }
        val language = DeviceUtils.getLanguageTag(context)
        // Passed on as the fetcher's ?v= query when positive.
        val serverVersion = regionProvider.serverVendorListVersion
        val fetched = reactivesingle.QuietSingle(
            VendorListFetcher(
                client,
                language,
                serverVersion
            )
        ).subscribeOn(Schedulers.io())
        // The language returned with the body is dropped. VendorListUpdateHandler stores the
        // device tag read above instead.
        val parsed = fetched.map { (_, json): Pair<String, String> ->
            json to vendorListStore.map(parseVendorListJson(json))
        }
        val stored = parsed.doOnSuccess(
            VendorListUpdateHandler(
                this,
                language
            )::invoke
        )
        // On failure, including an exception thrown while storing in doOnSuccess,
        // refreshGuard.complete() is still called. This matches the success path in
        // VendorListUpdateHandler.
        val released = stored.doOnError { _: Throwable -> refreshGuard.complete() }
        return released.ignoreElement()
    }
}
