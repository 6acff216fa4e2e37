/*
 * Bundles several unrelated callbacks into one function type. id chooses a branch, target is cast
 * to the object that branch works on, and o is the call's argument. Id 0 wraps the Adjust
 * handler's state, 1 handles an ads init failure, 2 logs an analytics event, 3 stores GDPR consent
 * built from a vendor list, and 4 maps a vendor list DTO. Every other id passes a Boolean to
 * AmazonFragment. A target or argument of the wrong type for the id throws ClassCastException.
 */
package com.adjust.sdk

import adslog.AdsLog
import android.os.Bundle
import app.consent.flow.GdprConsentManager
import app.consent.flow.GdprConsentState
import com.lorrafen.ads.AdsComponent
import com.lorrafen.ads.fragmentation.AmazonFragment
import com.lorrafen.analytics.event.Event as CustomEvent
import com.lorrafen.analytics.event.Event
import synclog.SyncLoggerHolder
import app.errors.ErrorReporter
import analytics.Analytics as AnalyticsDispatcher
import analytics.AnalyticsAdapter as EventLogger
import java.util.logging.Level
import vendorlist.VendorListData
import vendorlist.VendorListProviderImpl
import vendorlist.VendorListDto

/**
 * Shared function implementation; [id] selects which behaviour applies to [target].
 */
class SwitchedFunction(val target: Any?, val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> {
                val activityStateProvider = target as ActivityStateProviderImpl
                // The non-null assertion relies on the provider's poll filter having already seen
                // the handler and its state.
                ActivityStateProxy(activityStateProvider.activityHandler!!.activityState)
            }
            1 -> {
                val error = o as Throwable
                val logger = AdsLog.logger
                if (logger.isEnabled) {
                    logger.logger.log(Level.SEVERE, "AdsManager init error: ${error.message}", error)
                }
                val adsComponent = target as AdsComponent
                // Resolves the lazily created ads module logger.
                adsComponent.adsModuleLogger
                // The failure event carries only its name in an empty Bundle; the Throwable itself
                // goes to ErrorReporter.
                val bundle = Bundle()
                val event = CustomEvent("ad_module_init_failed", bundle)
                AnalyticsDispatcher.send(event)
                ErrorReporter.report(error)
                // initState is set only after the event is sent and the error reported, and the
                // branch then returns Unit.
                adsComponent.initState = 3
                Unit
            }
            2 -> {
                val event = o as Event
                (target as EventLogger).log(event)
            }
            3 -> {
                val vendorList = o as VendorListData?
                val logger = SyncLoggerHolder.logger
                if (logger.isEnabled) {
                    logger.logger.log(Level.FINE, "[GdprConsentManager] vendor list retrieved, creating acceptAll info")
                }
                val consentState = GdprConsentState.ACCEPTED
                val consentManager = target as GdprConsentManager
                // A null vendor list throws here despite the nullable cast. All four flags are
                // passed as true.
                val vendorConsent = consentManager.vendorConsentFactory.create(vendorList!!, true, true, true, true)
                val partners = consentManager.partnerList.partners
                consentManager.updateConsent(consentState, vendorList, vendorConsent, consentManager.partnerConsentMapper.map(partners))
                Unit
            }
            4 -> {
                val vendorList = o as VendorListDto
                val vendorListProvider = target as VendorListProviderImpl
                // An empty stored language falls back to "en": "" maps with "en", while "de" stays
                // "de".
                val language = vendorListProvider.settings.languagePreference().get().ifEmpty { "en" }
                vendorListProvider.vendorListMapper.map(language, vendorList)
            }
            else -> {
                // Reached by any id not in 0 to 4, negative ones included. o must be a Boolean.
                val booleanValue = o as Boolean
                AmazonFragment.onInitialized(target as AmazonFragment, booleanValue)
            }
        }
    }
}
