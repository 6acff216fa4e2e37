package consent.view

import androidx.fragment.app.Fragment

import consent.data.ConsentData
import consent.viewmodel.PreferencesViewModel

/** The consent view as ActionCallback's kind 5 builds it (see consent.ui.ConsentFragmentFactory). */
class ConsentFragment(
    val fragment: Fragment,
    val data: ConsentData,
    val eventLogger: Any?,
    val viewModel: PreferencesViewModel,
    val exceptionDispatcher: Any?
)
