package datasource

import app.consent.bits.toBase64
import app.consent.ccpa.CcpaState
import app.consent.flow.GdprConsentState

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.sync.dto.SyncRequestDto

import consent.analytics.resolveState
import consent.sync.SyncManager

import easyconsent.EasyConsentValue as EasyConsentState

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.logging.Level

import region.RegionValue as Region

import synclog.SyncLoggerHolder

import syncmodel.SyncState

/**
 * What the consent sync sends: the body made from the consent module's stores at each tick
 * ([createPayload]), the region, and the updates that start a sync besides the stores' own.
 */
internal class ConsentDataSource(private val consent: consent2.ConsentManager, private val syncManager: () -> SyncManager) {

    /** Updates that ask for a sync, each logged with what it is. */
    val updateSubject: PublishSubject<Any> = PublishSubject.create()

    /** The consent for the program's own analytics: the current one, then each change. */
    val stateUpdates: Observable<Any>
        get() = rx.ObservableUtils.v3(consent.consentStates).map { it }

    fun getRegion(): Region = consent.regions.getRegion()

    /** The body of the consent now, under the names GdprErrorHandler's kind 0 reads. */
    val stateHolder: ConsentDataSource
        get() = this

    fun current(): SyncState = createPayload()

    /**
     * The body of the consent now, or [SyncState.Skipped] when it is not to be sent. This is
     * ActionLambda's kind 1 (its target the SyncManager), reached directly until ActionLambda comes
     * into the build with its privacy-settings kind (0); then this calls ActionLambda(manager, 1).
     */
    fun createPayload(): SyncState {
        val manager = syncManager()
        val session = manager.userSession
        // Each check below that fails logs at CONFIG and yields null instead of sync data. The
        // checks run in order: ads consent, known region, GDPR completeness, then CCPA.
        val maybeSyncData: SyncRequestDto? = if (!session.isAdsConsentGiven()) {
            skipped("[Sync] initial check wasn't passed, skipped")
        } else {
            val region = manager.dataSource.getRegion()
            if (region == Region.UNKNOWN) {
                skipped("[Sync] region is unknown, skipped")
            } else {
                val gdprSource = session.gdprStatus
                val gdprState = gdprSource.state
                val gdprDetails = gdprSource.details
                val gdprIabVersion = gdprSource.iabStorage.version
                val gdprConsentString = gdprSource.iabStorage.preferences.consentString.get()
                val gdprAnalytics = session.gdprSettings.analyticsConsent
                val vendorData = gdprDetails.vendorData
                val purposeData = gdprDetails.purposeData
                // A known GDPR state needs complete vendor, purpose and IAB data to be synced.
                val gdprNotValidForSync = gdprState != GdprConsentState.UNKNOWN &&
                    (vendorData == null || vendorData.status != 3 || purposeData == null ||
                        gdprIabVersion == -1 || gdprConsentString.length <= 0)
                if (gdprNotValidForSync) {
                    skipped("[Sync] gdpr consent not valid for sync, skipped")
                } else {
                    val ccpaStatus = session.privacyStore
                    val ccpaState = ccpaStatus.state
                    // An unknown CCPA state blocks sync only in US_CA.
                    if (ccpaState == CcpaState.UNKNOWN && region == Region.US_CA) {
                        skipped("[Sync] ccpa consent not valid for sync, skipped")
                    } else {
                        val easyStatus = session.privacyStatus
                        val easyState = easyStatus.state
                        // Unknown states do not block the request: they are sent as null sections.
                        val easy = if (easyState == EasyConsentState.UNKNOWN) null
                        else SyncRequestDto.EasyConsentDto(easyState.code, SyncManager.formatTimestamp(easyStatus.timestamp))
                        val remarketing = if (manager.consentConfig.isRemarketingForbidden()) 1 else 0
                        val gdpr = if (gdprState == GdprConsentState.UNKNOWN) null else {
                            val vendors = vendorData!!
                            val purposes = purposeData!!
                            SyncRequestDto.AdsConsentDto.GdprDto(
                                gdprIabVersion,
                                gdprConsentString,
                                vendors.standardVendors.toBase64(),
                                vendors.consentVendors.toBase64(),
                                vendors.standardPurposes.toBase64(),
                                vendors.consentPurposes.toBase64(),
                                purposes.consents.mapValues { if (it.value) 1 else 0 },
                                AnalyticsData.analyticsList.associate { data -> data.analytics.id to data.resolveState(gdprAnalytics) },
                                SyncManager.formatTimestamp(gdprSource.timestamp),
                            )
                        }
                        val ccpa = if (ccpaState == CcpaState.UNKNOWN) null
                        else SyncRequestDto.AdsConsentDto.CcpaDto(if (ccpaState.isOptedOut) 1 else 0, SyncManager.formatTimestamp(ccpaStatus.timestamp))
                        val consentData = SyncRequestDto.AdsConsentDto(gdpr, ccpa, session.regionPrefs.preferences.userRegion.get(), region.code, remarketing)
                        val adDeviceInfo = manager.eventLogger
                        SyncRequestDto(
                            easy,
                            consentData,
                            adDeviceInfo.googleAdvertisingId.value,
                            adDeviceInfo.facebookAdvertisingId.value,
                            adDeviceInfo.privateBuild,
                            adDeviceInfo.appInstaller,
                            adDeviceInfo.appUpdateState,
                        )
                    }
                }
            }
        }
        return maybeSyncData?.let { syncmodel.SyncRequestDto(it) } ?: SyncState.Skipped
    }

    private fun skipped(message: String): SyncRequestDto? {
        val log = SyncLoggerHolder.log
        if (log.enabled) log.logger.log(Level.CONFIG, message)
        return null
    }
}
