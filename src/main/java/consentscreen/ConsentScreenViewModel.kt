package consentscreen

import androidx.fragment.app.Fragment
import consentinfo.ConsentInfoTracker
import navigation.NavigationHandler

/** The consent screen's view model as SwitchedFunctionCallback's last kind builds it (see consentui.ConsentFragmentFactory). */
class ConsentScreenViewModel(
    val fragment: Fragment,
    val navigation: NavigationHandler,
    val consentManager: Any?,
    val tracker: ConsentInfoTracker,
    val preferenceStore: Any?
)
