package navigation

/** A step of the consent flow's navigation: open a screen in place of the shown one, or end. */
sealed interface NavigationCommand {

    data class Open(val target: NavigationTarget) : NavigationCommand

    object Close : NavigationCommand
}
