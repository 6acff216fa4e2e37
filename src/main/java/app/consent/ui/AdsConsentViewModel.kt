/*
 * Shows the ads consent request and records the user's answer. Construction sets the screen state
 * once. The confirm and secondary buttons both go through giveConsent, which stores the GDPR
 * value, the enabled flag and the ePrivacy value with per-service analytics consents, then
 * finishes the consent. Link taps are tracked first, then routed.
 */
package app.consent.ui

import androidx.lifecycle.SavedStateHandle

import app.consent.analytics.GdprLinkTracker

import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.lorrafen.sudoku.match.R

import consent.analytics.AnalyticsStateInfoFactory

import consent2.ConsentManagerImpl

import eprivacy.UsPrivacyValue

import gdpr.GdprValue

import java.util.logging.Level

import navigation.AdsFlowType

import resource.ResourceProvider

import router.ConsentRouter

import synclog.SyncLoggerHolder

/**
 * The ads consent: the user accepts or declines the use of data for ads, for the ad partners and
 * the program's analytics services alike. Either choice finishes the consent.
 */
internal class AdsConsentViewModel(
    private val router: ConsentRouter,
    resourceProvider: ResourceProvider,
    consentManager: ConsentManagerImpl,
    private val linkTracker: GdprLinkTracker,
    savedState: SavedStateHandle
) : BaseConsentRequestViewModel(router, resourceProvider, consentManager, SyncLoggerHolder.log, savedState) {

    /**
     * Sets the screen's state once, at construction; nothing in this class changes it later.
     */
    init {
        observeState()
    }

    override fun observeState() {
        // Default places the request at the bottom of the screen, with both accept and reject
        // buttons and no toolbar.
        mutableState.value = ConsentRequestState.Default(
            R.string.eb_consent_ads_message,
            R.string.eb_consent_ads_label,
            R.string.eb_consent_ads_accept,
            R.string.eb_consent_ads_reject,
            ConsentRequestState.SubtitleText(resourceProvider.getString(R.string.eb_consent_ads_subtitle))
        )
    }

    override fun onPositiveAction() = giveConsent(true)

    override fun onSecondaryAction() = giveConsent(false)

    private fun giveConsent(accepted: Boolean) {
        consentLogger.logger.log(Level.CONFIG, "[AdsConsent] accepted: $accepted")
        val analytics = AnalyticsStateInfoFactory.create(consentManager.consent.analyticsList.analyticsList)
        consentManager.gdprStatus.update(if (accepted) GdprValue.ACCEPTED else GdprValue.REJECTED)
        consentManager.settings.getEnabled().set(true)
        // Every analytics service's consent and legitimate-interest consent is overwritten with
        // the single answer. For example, declining turns each entry to false, whatever it held
        // before.
        consentManager.ePrivacyState.update(
            if (accepted) UsPrivacyValue.ACCEPTED else UsPrivacyValue.REJECTED,
            analytics.copy(analytics.consents.mapValues { accepted }, analytics.legIntConsents.mapValues { accepted })
        )
        // Runs last, only after the GDPR value, the enabled flag and the ePrivacy value are all
        // stored.
        consentManager.finishConsent()
    }

    override fun onLinkClick(url: String) {
        linkTracker.trackLinkClick(url, "ads_consent")
        // The ad-preferences link opens the ads consent flow in DEFAULT mode instead of a page;
        // any other non-URL link does nothing.
        if (LinkAction.fromString(url) == LinkAction.ScreenAction.open_ad_prefs) return router.openAdsConsent(AdsFlowType.DEFAULT)
        val action = LinkAction.fromString(url) as? LinkAction.UrlAction ?: return
        router.openUrl(resourceProvider.localize(action.titleResId), action.url)
    }
}
