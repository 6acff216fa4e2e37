package consent.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The privacy settings' observer of its state (kind 0): the toolbar's title (CallbackFunction kind
 * 0), the CCPA switch bar (BatchCallbackFunction kind 0) and the dialog (ResultCallbackFunction kind
 * 0).
 */
class UiStateLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val state = p1 as State
        val fragment = target as PrivacySettingsFragment
        CallbackFunction(fragment, 0)(fragment.viewModel.title)
        BatchCallbackFunction(fragment, 0)(state)
        ResultCallbackFunction(fragment, 0)(state)
    }
}

/** The privacy settings' observer of where it goes (kind 0): leaving goes back to the screen before, or ends the flow. */
class NavigationLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 == PrivacyNavigation.LEAVE) (target as PrivacySettingsFragment).viewModel.retry()
    }
}

/**
 * The privacy settings' observer of where it goes while it lives (kind 0): the deletion of the
 * user's data, which goes on in the view model.
 */
class NavigationEventLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 == PrivacyNavigation.DELETE_USER_DATA) (target as PrivacySettingsFragment).viewModel.deleteUserData()
    }
}

/** The privacy settings' view model factory (kind 0): the view model over the screen's navigator. */
class ViewModelFactoryLambda(val target: Any, val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PrivacySettingsViewModel((target as PrivacySettingsFragment).navigator) as T
    }
}
