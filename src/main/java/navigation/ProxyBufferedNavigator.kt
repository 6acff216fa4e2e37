package navigation

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Hands each command to the resumed consent activity's navigator ([target]); while there is none,
 * the commands wait in [pendingCommands] until the activity takes them on resuming.
 */
class ProxyBufferedNavigator : Navigator {

    @Volatile
    var target: Navigator? = null

    val pendingCommands: Queue<NavigationCommand> = ConcurrentLinkedQueue()

    override fun execute(command: NavigationCommand) {
        target?.execute(command) ?: pendingCommands.add(command)
    }
}
