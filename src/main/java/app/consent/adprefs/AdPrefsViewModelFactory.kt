package app.consent.adprefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.j

import consentui.ConsentFragmentFactory

/**
 * Makes the ad preferences' view model for [fragment] through androidx.room.j's kind 7, with what
 * [factory] holds of the consent module; the fragment takes it under j's name.
 */
class AdPrefsViewModelFactory(private val factory: ConsentFragmentFactory, private val fragment: () -> AdPrefsFragment) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = j(factory, 7)(fragment()) as T
}
