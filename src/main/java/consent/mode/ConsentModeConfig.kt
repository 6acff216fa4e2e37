package consent.mode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorrafen.consent2.ui.consent.ConsentViewModel

import config.RemoteConfig

import consent2.ConsentManager

import consentflow.ConsentMode

/** Makes the consent activity's view model for [mode], with the consent module's router and engine. */
class ConsentModeConfig(val consent: ConsentManager, val mode: ConsentMode, val remoteConfig: RemoteConfig) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ConsentViewModel(consent.router, mode, consent.engine, consent.resourceProvider, remoteConfig) as T
}
