package app.consent.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle

/** The ads consent screen; ConsentFragmentFactory hands it how to [create] its view model. */
internal class AdsConsentFragment(create: (SavedStateHandle) -> AdsConsentViewModel) : ConsentRequestFragment() {

    override val viewModel: AdsConsentViewModel by viewModels { factory(create) }
}
