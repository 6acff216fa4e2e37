/*
 * Routes one of six callbacks through a single Function1 whose `kind` picks the branch and whose
 * `target` is cast to whatever that branch needs. Kind 0 loads a URL with headers into the
 * privacy-settings WebView after arming the view model's load-timeout job. Kind 1 checks ads,
 * region, GDPR and CCPA consent in turn and builds a SyncRequestDto, or an empty optional when a
 * check fails. Kind 2 fans an event out to a dispatcher's listeners. Kind 3 is a Boolean filter on
 * analytics events. Kind 4 stores the limit-ad-tracking flag. Any other kind reports a detected
 * screenshot.
 */
package consent.callbacks

import analytics.core.AnalyticsController
import analytics.events.SystemEvent
import analytics.hub.EventHub
import tracking.AnalyticsLog
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.consent.bits.toBase64
import app.consent.ccpa.CcpaState
import app.consent.easy.EasyConsentState
import app.consent.flow.GdprConsentState
import app.device.AdTrackingInfo
import app.dispatch.DispatchedEvent
import app.dispatch.EventDispatcher
import app.screenshot.ScreenshotLog
import app.screenshot.ScreenshotTracker
import app.util.Optionals
import com.lorrafen.analytics.event.AnalyticsEvent
import com.lorrafen.analytics.event.CustomEvent
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.sync.dto.SyncRequestDto
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import consent.analytics.AnalyticsStateResolver
import consent.log.SyncLoggerHolder
import consent.region.Region
import consent.sync.SyncManager
import java.util.logging.Level
import kotlinx.coroutines.launch

/**
 * `target` and `kind` are fixed at construction and `target` is cast inside each branch, so a
 * target of the wrong type for its kind fails with ClassCastException when invoked; every kind
 * above 4, not only 5, takes the screenshot branch.
 */
class ActionLambda(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // p1 must be a Pair of the URL string and a header map, as the fragment's loadUrlEvent
            // observer supplies it.
            val urlRequest = p1 as Pair<*, *>
            val url = urlRequest.first as String
            @Suppress("UNCHECKED_CAST")
            val headers = urlRequest.second as Map<String, String>

            val frag = target as PrivacySettingsFragment
            val viewModel = frag.viewModel
            // The timeout coroutine runs in viewModelScope and is stored in loadTimeoutJob, which
            // the fragment's onPageFinished cancels; it is set before loadUrl so the finish
            // callback finds this load's job.
            val job = viewModel.viewModelScope.launch {
                PrivacySettingsViewModel.startLoadTimeoutNotify(viewModel)
            }
            viewModel.loadTimeoutJob = job

            frag.binding.webView.loadUrl(url, headers)
            Unit
        }
        1 -> {
            val manager = target as SyncManager
            val session = manager.userSession

            // Four checks run in order: ads consent, a known region, complete GDPR data, then
            // CCPA. The first one that fails logs at CONFIG when logging is enabled and yields
            // null, so later checks never run.
            val maybeSyncData: SyncRequestDto? = if (!session.isAdsConsentGiven()) {
                val log = SyncLoggerHolder.log
                if (log.enabled) {
                    log.logger.log(Level.CONFIG, "[Sync] initial check wasn't passed, skipped")
                }
                null
            } else {
                val region = manager.dataSource.getRegion()
                if (region == Region.UNKNOWN) {
                    val log = SyncLoggerHolder.log
                    if (log.enabled) {
                        log.logger.log(Level.CONFIG, "[Sync] region is unknown, skipped")
                    }
                    null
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
                    // Example: a known GDPR state with vendor status 3 and purpose data present
                    // but IAB version -1 is skipped; an UNKNOWN GDPR state skips every field check
                    // and later sends gdpr as null.
                    if (gdprNotValidForSync) {
                        val log = SyncLoggerHolder.log
                        if (log.enabled) {
                            log.logger.log(Level.CONFIG, "[Sync] gdpr consent not valid for sync, skipped")
                        }
                        null
                    } else {
                        val ccpaStatus = session.privacyStore
                        val ccpaState = ccpaStatus.state

                        // An unknown CCPA state blocks the sync only in the US_CA region; in any
                        // other region it just leaves the ccpa part null.
                        val ccpaNotValidForSync = ccpaState == CcpaState.UNKNOWN && region == Region.US_CA
                        if (ccpaNotValidForSync) {
                            val log = SyncLoggerHolder.log
                            if (log.enabled) {
                                log.logger.log(Level.CONFIG, "[Sync] ccpa consent not valid for sync, skipped")
                            }
                            null
                        } else {
                            val easyStatus = session.privacyStatus
                            val easyState = easyStatus.state
                            val easyTime = easyStatus.timestamp

                            // An UNKNOWN easy-consent state leaves the field out rather than
                            // sending a code.
                            val easy = if (easyState == EasyConsentState.UNKNOWN) {
                                null
                            } else {
                                SyncRequestDto.EasyConsentDto(easyState.code, SyncManager.formatTimestamp(easyTime))
                            }

                            val remarketingForbidden = manager.consentConfig.isRemarketingForbidden()
                            // Encoded as an integer flag: forbidden gives 1, allowed gives 0.
                            val remarketing = if (remarketingForbidden) 1 else 0

                            val gdpr = if (gdprState == GdprConsentState.UNKNOWN) {
                                null
                            } else {
                                // These cannot be null here, because the GDPR check above rejects
                                // a known state whose vendor or purpose data is null.
                                val vendors = vendorData!!
                                val purposes = purposeData!!
                                val gdprTime = gdprSource.timestamp
                                // Vendor and purpose sets are sent as Base64. Purpose consents
                                // become 1 or 0, so {a=true, b=false} is sent as {a=1, b=0}. Each
                                // entry of the analytics list is keyed by its analytics id, with a
                                // state resolved against the stored analytics consent.
                                SyncRequestDto.AdsConsentDto.GdprDto(
                                    gdprIabVersion,
                                    gdprConsentString,
                                    vendors.standardVendors.toBase64(),
                                    vendors.consentVendors.toBase64(),
                                    vendors.standardPurposes.toBase64(),
                                    vendors.consentPurposes.toBase64(),
                                    purposes.consents.mapValues { if (it.value) 1 else 0 },
                                    AnalyticsData.analyticsList.associate { data ->
                                        data.analytics.id to AnalyticsStateResolver.resolveState(data, gdprAnalytics)
                                    },
                                    SyncManager.formatTimestamp(gdprTime),
                                )
                            }

                            // An opted-out CCPA state is sent as 1 and any other known state as 0,
                            // with the CCPA status timestamp.
                            val ccpa = if (ccpaState == CcpaState.UNKNOWN) {
                                null
                            } else {
                                SyncRequestDto.AdsConsentDto.CcpaDto(
                                    if (ccpaState.isOptedOut) 1 else 0,
                                    SyncManager.formatTimestamp(ccpaStatus.timestamp),
                                )
                            }

                            // Both the region the user stored and the code of the region from the
                            // data source are sent, so the two can differ.
                            val userRegion = session.regionPrefs.preferences.userRegion.get()
                            val regionCode = region.code

                            val consentData = SyncRequestDto.AdsConsentDto(
                                gdpr,
                                ccpa,
                                userRegion,
                                regionCode,
                                remarketing,
                            )

                            // The advertising ids are read through `.value` at this moment, so the
                            // request carries whatever values are current when the sync runs.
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

            // Null becomes an empty optional, so the caller sees a skipped sync as an empty
            // result.
            Optionals.ofNullable(maybeSyncData)
        }
        2 -> {
            // The same event goes to each listener in the dispatcher's iteration order; p1 must
            // not be null.
            val event = p1 as DispatchedEvent?
            for (listener in (target as EventDispatcher).listeners) {
                listener.onEvent(event!!)
            }
            Unit
        }
        3 -> {
            val event = p1 as AnalyticsEvent
            val config = (target as AnalyticsController).config
            val name = event.name
            // An event passes when its name has an entry in the service-info map or when it is a
            // SystemEvent. For example, a non-system event named "x" with no "x" entry logs at
            // SEVERE and returns false.
            if (!config.serviceInfoProvider.serviceInfo.containsKey(name) && event !is SystemEvent) {
                val log = AnalyticsLog.log
                if (log.enabled) {
                    log.logger.log(Level.SEVERE, "Unable to send event without service info: $event")
                }
                false
            } else {
                true
            }
        }
        4 -> {
            // Copies the flag from the advertising-id info into the tracking holder; it returns
            // Unit, not the flag.
            val limitAdTrackingEnabled = (p1 as AdvertisingIdClient.Info).isLimitAdTrackingEnabled
            (target as AdTrackingInfo).limitAdTrackingEnabled = limitAdTrackingEnabled
            Unit
        }
        else -> {
            // p1 must be the Uri of the screenshot; the Uri is logged and a custom event with an
            // empty Bundle is sent through the shared EventHub.
            val uri = p1 as Uri
            val log = ScreenshotLog.log
            if (log.enabled) {
                log.logger.log(Level.INFO, "New screenshot detected: " + uri)
            }
            val analytics = (target as ScreenshotTracker).analytics
            val bundle = Bundle()
            EventHub.instance.send(CustomEvent("ad_screenshot_taken", bundle))
            Unit
        }
    }
}
