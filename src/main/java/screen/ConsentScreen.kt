package screen

import android.os.Bundle

import app.consent.ui.AdsConsentFragment
import app.consent.ui.EasyConsentFragment

import navigation.NavigationTarget

/** The screens of the consent flow. */
sealed class ConsentScreen(override val fragmentClass: String, override val arguments: Bundle? = null) : NavigationTarget {

    /** The easy consent (terms and privacy policy), opened in the ConsentFlowType with id [flowType]. */
    data class EasyConsent(val flowType: Int) : ConsentScreen(EasyConsentFragment::class.java.name)

    /** The ads consent. */
    object AdsConsent : ConsentScreen(AdsConsentFragment::class.java.name)

    /** The in-app browser showing [url] under [title] (browser.BrowserFragment). */
    class Browser(title: String, url: String) :
        ConsentScreen("browser.BrowserFragment", Bundle().apply { putString("KEY_TITLE", title); putString("KEY_URL", url) })
}
