package navigation

/**
 * A step of the consent flow's navigation: open a screen in place of the shown one, go back to the
 * screen it was opened over, or end.
 */
sealed interface NavigationCommand {

    data class Open(val target: NavigationTarget) : NavigationCommand

    object Back : NavigationCommand

    object Close : NavigationCommand
}
