/*
 * Shows the easy consent request and records its acceptance. Construction sets an Expanded state
 * with only a confirm button. Confirming stores ACCEPTED in the privacy store, then navigates to
 * the ads consent only when the manager's consent step is SHOW_ADS_CONSENT. Link taps are tracked,
 * and only URL links open.
 */
package app.consent.ui

import androidx.lifecycle.SavedStateHandle

import app.consent.analytics.GdprLinkTracker

import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.lorrafen.sudoku.match.R

import consent2.ConsentManagerImpl
import consent2.ConsentScreenState

import easyconsent.EasyConsentValue

import java.util.logging.Level

import resource.ResourceProvider

import router.ConsentRouter

import screen.ConsentScreen

import synclog.SyncLoggerHolder

/**
 * The easy consent: the user accepts the terms and the privacy policy. Then the ads consent opens
 * where the engine asks it; else the engine's step is FINISH and the screen closes.
 */
internal class EasyConsentViewModel(
    private val router: ConsentRouter,
    resourceProvider: ResourceProvider,
    consentManager: ConsentManagerImpl,
    private val linkTracker: GdprLinkTracker,
    savedState: SavedStateHandle
) : BaseConsentRequestViewModel(router, resourceProvider, consentManager, SyncLoggerHolder.log, savedState) {

    init {
        observeState()
    }

    override fun observeState() {
        // Expanded centers the request on the screen; the null secondary button leaves accepting
        // as the only choice.
        mutableState.value = ConsentRequestState.Expanded(
            R.string.eb_consent_easy_message,
            R.string.eb_consent_easy_label,
            R.string.eb_consent_easy_accept,
            null,
            ConsentRequestState.SubtitleText(resourceProvider.getString(R.string.eb_consent_easy_subtitle))
        )
    }

    override fun onPositiveAction() {
        consentLogger.logger.log(Level.CONFIG, "[EasyConsent] accepted")
        // This is stored before getConsentStep is asked, so the step is read after the acceptance
        // is recorded.
        consentManager.privacyStore.update(EasyConsentValue.ACCEPTED)
        // For any step other than SHOW_ADS_CONSENT, this method navigates nowhere itself.
        if (consentManager.getConsentStep() == ConsentScreenState.SHOW_ADS_CONSENT) {
            router.navigateTo(ConsentScreen.AdsConsent)
        }
    }

    override fun onLinkClick(url: String) {
        linkTracker.trackLinkClick(url, "easy_consent")
        // Links that are not URL actions, including screen actions, are ignored here, unlike on
        // the ads consent screen.
        val action = LinkAction.fromString(url) as? LinkAction.UrlAction ?: return
        router.openUrl(resourceProvider.localize(action.titleResId), action.url)
    }
}
