package app.consent.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle

/** The easy consent screen; ConsentFragmentFactory hands it how to [create] its view model. */
internal class EasyConsentFragment(create: (SavedStateHandle) -> EasyConsentViewModel) : ConsentRequestFragment() {

    override val viewModel: EasyConsentViewModel by viewModels { factory(create) }
}
