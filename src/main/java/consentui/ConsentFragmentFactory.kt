package consentui

import android.app.ActivityManager
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import analytics.Analytics

import app.consent.analytics.GdprLinkTracker
import app.consent.ui.AdsConsentFragment
import app.consent.ui.AdsConsentViewModel
import app.consent.ui.EasyConsentFragment
import app.consent.ui.EasyConsentViewModel

import config.RemoteConfig

import consent2.ConsentManager

import identification.SyncApi

import xe.ConsentInfoProvider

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

    private val linkTracker = GdprLinkTracker(ConsentInfoProvider(consent), Analytics)

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
        EasyConsentFragment::class.java.name -> EasyConsentFragment {
            EasyConsentViewModel(consent.router, consent.resourceProvider, consent.engine, linkTracker, it)
        }
        AdsConsentFragment::class.java.name -> AdsConsentFragment {
            AdsConsentViewModel(consent.router, consent.resourceProvider, consent.engine, linkTracker, it)
        }
        else -> super.instantiate(classLoader, className)
    }
}
