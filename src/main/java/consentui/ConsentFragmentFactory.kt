/*
 * Builds the consent flow's fragments by class name and hands each its view model or helpers,
 * taken from the consent module's router, resource provider and engine. Any other class name falls
 * through to the default FragmentFactory. The module and the component wrap the same
 * ConsentManager for the ad preferences' view model factory. One GDPR link tracker serves both the
 * easy and the ads consent view models.
 */
package consentui

import android.app.ActivityManager
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import analytics.Analytics

import consent.callbacks.PrivacySettingsNavigator

import animation.AnimationsHelper

import app.consent.adprefs.AdPrefsDependencies
import app.consent.adprefs.AdPrefsFragment
import app.consent.adprefs.AdPrefsViewModelFactory

import app.consent.analytics.GdprLinkTracker
import app.consent.ui.AdsConsentFragment
import app.consent.ui.AdsConsentViewModel
import app.consent.ui.EasyConsentFragment
import app.consent.ui.EasyConsentViewModel

import browser.BrowserFragment

import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersViewModel

import config.RemoteConfig

import consent.callbacks.PrivacySettingsFragment

import consent2.ConsentManager

import consentconfig.BrowserConfig

import identification.SyncApi

import consent.analytics.ConsentInfoProvider

/**
 * Makes the consent flow's fragments with what they need from the consent module ([consent]):
 * its router, texts and engine.
 */
class ConsentFragmentFactory(
    val context: Context,
    val activityManager: ActivityManager,
    val consent: ConsentManager,
    val syncApi: SyncApi,
    val remoteConfig: RemoteConfig
) : FragmentFactory() {

    /** Where the screens' events go. */
    val eventSink = Analytics

    /** The consent module's parts, as the ad preferences' view model takes them (androidx.room.j's kind 7). */
    class Module(val consentManager: ConsentManager) {
        val resourceProvider = consentManager.resourceProvider
        val repository = AdPrefsDependencies(consentManager)
    }

    /**
     * This is built once per factory, so both consent screens' view models report link events
     * through this same tracker.
     */
    private val linkTracker = GdprLinkTracker(ConsentInfoProvider(consent), Analytics)

    /** What the view models are built from. */
    val component = ConsentComponent(consent)

    val analytics: Analytics
        get() = Analytics

    /**
     * The fragment manager calls this both for new fragments and for fragments it recreates, so
     * matching on the class name gives recreated screens their dependencies again. Other names use
     * the superclass's no-argument construction.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
        EasyConsentFragment::class.java.name -> EasyConsentFragment {
            EasyConsentViewModel(consent.router, consent.resourceProvider, consent.engine, linkTracker, it)
        }
        AdsConsentFragment::class.java.name -> AdsConsentFragment {
            AdsConsentViewModel(consent.router, consent.resourceProvider, consent.engine, linkTracker, it)
        }
        AdPrefsFragment::class.java.name -> {
            // The view model factory's lambda needs the fragment, which exists only once its
            // constructor returns. `also` assigns it right after, so calling the lambda during
            // construction would throw.
            lateinit var fragment: AdPrefsFragment
            AdPrefsFragment(AdPrefsViewModelFactory(this) { fragment }).also { fragment = it }
        }
        PartnersFragment::class.java.name -> PartnersFragment { PartnersViewModel(consent) }
        PrivacySettingsFragment::class.java.name ->
            PrivacySettingsFragment(PrivacySettingsNavigator(consent.router, consent, context, activityManager), AnimationsHelper(context))
        BrowserFragment::class.java.name -> {
            lateinit var fragment: BrowserFragment
            // BrowserConfig reads the fragment's arguments on each url or title access, so it sees
            // arguments set after construction.
            BrowserFragment(consent.router, consent.resourceProvider, BrowserConfig { fragment.arguments }).also { fragment = it }
        }
        else -> super.instantiate(classLoader, className)
    }
}
