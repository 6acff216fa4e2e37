package optionsscreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import consent.preferences.PreferenceStore
import consent2.ConsentManagerImpl
import consentinfo.ConsentInfoTracker
import navigation.NavigationHandler

/**
 * The consent options screen's view model (androidx.room.DispatchFunctionCallback's kind 10). The
 * program has no options screen, so nothing creates it.
 */
class OptionsScreenViewModel(
    val fragment: Fragment,
    val navigation: NavigationHandler,
    val consentManager: ConsentManagerImpl,
    val tracker: ConsentInfoTracker,
    val preferenceStore: PreferenceStore
) : ViewModel()
