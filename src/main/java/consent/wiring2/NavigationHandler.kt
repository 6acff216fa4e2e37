/*
 * Dispatches one of four actions on an input, chosen by the type given at construction. Type 0
 * hands the target and input to x_2.b, and type 1 restarts a RewardedAdController's load cycle.
 * Type 2 reacts to a link clicked in a PurposesAdapter, and any other type handles a back-press
 * callback for a ConsentActivity.
 */
package consent.wiring2

import androidx.activity.OnBackPressedCallback
import app.consent.adprefs.PurposeGroupItemData
import app.consent.adprefs.PurposeItemData
import app.consent.adprefs.PurposesAdapter
import app.rewarded.RewardedAdController
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.ogury.ad.internal.l_2
import com.ogury.ad.internal.x_2
import java.util.logging.Level
import mediation.MediatorLoggerHolder

class NavigationHandler(
    private val target: Any?,
    private val type: Int,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (this.type) {
            0 -> {
                x_2.b(this.target as x_2, input as l_2)
            }
            1 -> {
                with(target as RewardedAdController) {
                    val mediatorLogger = MediatorLoggerHolder.LOGGER
                    if (mediatorLogger.isEnabled) {
                        mediatorLogger.logger.log(Level.FINE, "Mediator ad ready: restarting load cycle")
                    }

                    // Any exception from loadAd(true) is caught and dropped, so the job cleanup
                    // and scheduling below still run.
                    runCatching {
                        loadAd(true)
                    }
                    // The previous load job is disposed and cleared before the next load is
                    // scheduled.
                    val job = loadJob
                    if (job != null) {
                        job.dispose()
                    }
                    loadJob = null

                    scheduleNextLoad()
                }
                Unit
            }
            2 -> {
                val link = input as String
                val viewModel = (this.target as PurposesAdapter).viewModel
                // Links that do not parse to open_leg_int leave every item unchanged and skip the
                // refresh.
                if (LinkAction.fromString(link) == LinkAction.ScreenAction.open_leg_int) {
                    // Expand every purpose that has a legitimate interest, and the groups holding them
                    for (item in viewModel.items) {
                        // Standalone purposes without a legitimate interest keep their current
                        // state; nothing is ever collapsed here.
                        if (item is PurposeItemData) {
                            if (item.hasLegInt) {
                                item.isExpanded = true
                            }
                            continue
                        }
                        if (item is PurposeGroupItemData) {
                            // Every purpose in a group is cast to PurposeItemData. For example,
                            // with three purposes of which one has a legitimate interest, that
                            // purpose and the group open and the other two stay as they were.
                            val legIntPurposes = item.purposes.filter { (it as PurposeItemData).hasLegInt }
                            var anyExpanded = false
                            for (purpose in legIntPurposes) {
                                (purpose as PurposeItemData).isExpanded = true
                                anyExpanded = true
                            }
                            if (anyExpanded) {
                                item.isExpanded = true
                            }
                        }
                    }
                    // Refresh runs once, after all items have been updated.
                    viewModel.refresh()
                }
                Unit
            }
            else -> {
                input as OnBackPressedCallback
                (this.target as ConsentActivity).viewModel
                Unit
            }
        }
    }

}
