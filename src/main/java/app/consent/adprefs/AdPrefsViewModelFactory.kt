package app.consent.adprefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import consent2.ConsentManager

import navigation.AdsFlowType

/**
 * Makes the ad preferences' view model for [fragment], with the consent module, opened in the
 * AdsFlowType that the fragment's argument KEY_OPEN_MODE names (DEFAULT for none): androidx.room.j
 * kind 7, reached directly while j waits on the areas of its other kinds; the fragment takes it
 * under j's name.
 */
class AdPrefsViewModelFactory(private val consent: ConsentManager, private val fragment: () -> AdPrefsFragment) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val screen = fragment()
        val modeId = screen.requireArguments().getInt("KEY_OPEN_MODE")
        val mode = AdsFlowType.values().firstOrNull { it.id == modeId } ?: AdsFlowType.DEFAULT
        return PurposesViewModel(screen, consent, consent.resourceProvider, mode) as T
    }
}
