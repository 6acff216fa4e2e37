/*
 * A click listener whose action is chosen by the integer type given at construction. Type 0
 * forwards to the privacy presenter and type 1 delegates to ClosableView. Any other type runs the
 * ad-preferences accept-all flow. That flow logs the action, marks every purpose and vendor as
 * consented, writes the GDPR and ads consent through the consent manager, notifies listeners,
 * commits the local state and closes the screen.
 */
package consent.callbacks

import android.view.View

import app.consent.adprefs.AdPrefsFragment
import app.consent.adprefs.AdPrefsHeaderData
import app.consent.adprefs.analytics.AdPrefsLogger
import app.consent.adprefs.navigation.AdPrefsNavigator
import app.consent.navigation.Screen

import com.lorrafen.analytics.event.Event.Builder as EventBuilder
import com.smaato.sdk.richmedia.widget.ClosableView

import eprivacy.UsPrivacyValue as AdsConsentState
import consent2.ads.AdsPreferences
import app.consent.flow.GdprConsentState

/**
 * Click listener shared by several views; [type] selects the action performed on [target].
 */
class ConsentClickListener(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> (target as PrivacySettingsFragment).presenter.onActionClick()
            1 -> ClosableView.a(target as ClosableView, view)
            else -> {
                val viewModel = (target as AdPrefsFragment).viewModel
                // isActionEnabled is cleared before any work and never set back here. Repeated
                // taps on the same view model are ignored after the first one.
                if (viewModel.isActionEnabled) {
                    viewModel.isActionEnabled = false
                    val navigator = viewModel.navigator as AdPrefsNavigator
                    val header = viewModel.items.firstOrNull { it is AdPrefsHeaderData } as AdPrefsHeaderData
                    // The header's checked state is logged as it was before accept-all, so the
                    // event records the prior state.
                    val isChecked = header.isChecked

                    val logger = viewModel.logger
                    val builder = EventBuilder("gdpr_ads_preferences_action")
                    logger.commonParams.addTo(builder)
                    builder.withParam("accept_all", "action")
                    builder.withParam(AdPrefsLogger.stateToString(isChecked), "state")
                    builder.build().send(logger.analytics)

                    // Accept every purpose and vendor
                    val adPrefsState = viewModel.adPrefsState
                    // Every known purpose id and vendor id is set. The encoding below runs after
                    // these loops, so the consent string reflects full acceptance.
                    for (id in adPrefsState.purposeIds) {
                        adPrefsState.purposeConsents().set(id)
                    }
                    for (id in adPrefsState.vendorIds) {
                        adPrefsState.vendorConsents().set(id)
                    }
                    adPrefsState.setChanged(true)

                    val consentManager = viewModel.consentManager
                    // prepareUpdate is called before update, and the encoded consent string and
                    // additional consent are passed along with the vendor list version.
                    consentManager.gdprConsent.prepareUpdate()
                    val encoded = adPrefsState.encoder().encode()
                    consentManager.gdprConsent.update(
                        GdprConsentState.ACCEPTED,
                        adPrefsState.vendorListVersion,
                        encoded.consentString,
                        encoded.additionalConsent
                    )
                    val adsConsent = consentManager.adsConsent
                    val adsPreferences = adPrefsState.adsPreferences()
                    // The ads consent gets a fresh map built by toMap from the current
                    // preferences, together with their version.
                    adsConsent.update(
                        AdsConsentState.ACCEPTED,
                        AdsPreferences(adsPreferences.consents.toMap(), adsPreferences.version)
                    )
                    // Listeners are notified, the local state is committed and the manager is told
                    // of the update, all before the router closes the screen.
                    consentManager.listeners.notifyChanged()
                    adPrefsState.commit()
                    consentManager.onConsentUpdated()

                    val screen = Screen.CONSENT
                    navigator.router.close()
                }
            }
        }
    }
}
