package navigation

import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.sudoku.match.R

/**
 * The consent activity's navigator: opens each screen's fragment, made by the activity's fragment
 * factory, in its content, and ends the flow through the activity's view model.
 */
internal class ActivityNavigator(private val activity: ConsentActivity) : Navigator {

    override fun execute(command: NavigationCommand) {
        when (command) {
            is NavigationCommand.Open -> {
                val fragments = activity.supportFragmentManager
                val fragment = fragments.fragmentFactory.instantiate(activity.classLoader, command.target.fragmentClass)
                fragment.arguments = command.target.arguments
                val transaction = fragments.beginTransaction().replace(R.id.content, fragment)
                if (command.target.returns && fragments.findFragmentById(R.id.content) != null) transaction.addToBackStack(null)
                transaction.commit()
            }
            NavigationCommand.Back -> if (activity.supportFragmentManager.backStackEntryCount > 0) {
                activity.supportFragmentManager.popBackStack()
            } else {
                activity.viewModel.reset()
            }
            NavigationCommand.Close -> activity.viewModel.reset()
        }
    }
}
