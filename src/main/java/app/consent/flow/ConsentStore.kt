package app.consent.flow

import app.consent.flow.ConsentSettings
import app.consent.flow.ConsentState
import app.consent.flow.ConsentUpdater

import consent.log.ConsentLog

import vendorlist.ConsentScheduler
import vendorlist.VendorListProviderImpl

/** Repairs a stored GDPR consent that lacks its TC string or vendor list version. */
class ConsentStore(private val settings: ConsentSettings, private val vendorLists: VendorListProviderImpl) {

    /**
     * With the vendor list [loaded], the accepted consent is stored anew for it (every bit set, a
     * new TC string); without it, the consent goes back to unknown, to be asked again.
     */
    fun fixConsentState(loaded: Boolean) {
        val vendorList = if (loaded) vendorLists.createVendorListFlow(false).toMaybe().onErrorComplete().blockingGet() else null
        ConsentLog.fine { "[ConsentStore] fix consent state, vendor list loaded=${vendorList != null}" }
        if (vendorList == null) {
            settings.update(ConsentState.UNKNOWN, null, null)
        } else {
            val state = ConsentScheduler().createVendorListState(vendorList, true, true, true, true)
            ConsentUpdater.updateConsent(settings, ConsentState.ACCEPTED, vendorList, state, null, 8)
        }
    }
}
