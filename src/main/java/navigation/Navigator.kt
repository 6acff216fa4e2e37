package navigation

/**
 * Carries out the consent flow's navigation commands: the activity's navigator, the buffer that
 * holds them while no activity is resumed, and the router that the screens hold.
 */
interface Navigator {

    fun execute(command: NavigationCommand)

    /** Ends the consent flow. */
    fun close() = execute(NavigationCommand.Close)
}
