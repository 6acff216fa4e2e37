package screen

import android.os.Bundle

import app.consent.adprefs.AdPrefsFragment
import app.consent.ui.AdsConsentFragment
import app.consent.ui.EasyConsentFragment

import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment

import consent.callbacks.PrivacySettingsFragment

import navigation.NavigationTarget

/** The screens of the consent flow. */
sealed class ConsentScreen(
    override val fragmentClass: String,
    override val arguments: Bundle? = null,
    override val returns: Boolean = false
) : NavigationTarget {

    /** The easy consent (terms and privacy policy), opened in the ConsentFlowType with id [flowType]. */
    data class EasyConsent(val flowType: Int) : ConsentScreen(EasyConsentFragment::class.java.name)

    /** The ads consent. */
    object AdsConsent : ConsentScreen(AdsConsentFragment::class.java.name)

    /** The ad preferences, opened in the AdsFlowType with id [openMode]. */
    data class AdPreferences(val openMode: Int) :
        ConsentScreen(AdPrefsFragment::class.java.name, Bundle().apply { putInt("KEY_OPEN_MODE", openMode) })

    /** The ad preferences' partners. */
    object Partners : ConsentScreen(PartnersFragment::class.java.name, returns = true)

    /** The privacy settings page of the consent server. */
    object PrivacySettings : ConsentScreen(PrivacySettingsFragment::class.java.name)

    /** The in-app browser showing [url] under [title] (browser.BrowserFragment). */
    class Browser(title: String, url: String) :
        ConsentScreen("browser.BrowserFragment", Bundle().apply { putString("KEY_TITLE", title); putString("KEY_URL", url) }, true)
}
