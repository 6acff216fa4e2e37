package base

import androidx.lifecycle.ViewModel

import navigation.NavigationCommand
import navigation.Navigator

/**
 * A consent screen's view model: [navigator] takes its screen's navigation, [isActive] holds
 * until the screen closes.
 */
abstract class BaseViewModel<T>(val navigator: Navigator) : ViewModel() {

    @Volatile
    var isActive = true

    open fun onBackPressed() {}

    /** Goes back to the screen this one was opened over; ends the flow where there is none. */
    open fun retry() = navigator.execute(NavigationCommand.Back)
}
