/*
 * Handles taps on the select-all header by inverting its allAccepted state and logging the action
 * and prior state as an analytics event. It then writes that state to every purpose id bit in the
 * remote config. It copies the state onto all group items, their nested purposes and top-level
 * purposes, then refreshes the list and marks the config pending.
 */
package app.consent.adprefs

import android.view.View
import com.lorrafen.analytics.event.Event
import app.consent.adprefs.analytics.AdPrefsLogger as AdPrefsAnalytics

internal class HeaderClickListener(
    val viewModel: PurposesViewModel,
    val item: AdPrefsHeaderData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentState = item.allAccepted
        // Null counts as not accepted, so a header with no state yet turns everything on.
        val checked = when (currentState) {
            true -> false
            false, null -> true
        }

        // Analytics
        val analytics = viewModel.analytics
        val event = Event.Builder("gdpr_ads_preferences_action")
        analytics.commonParams.fill(event)
        // The action parameter describes the new state, while the state parameter below records
        // the state from before the tap.
        event.param(if (checked) "accept" else "reject", "action")
        event.param(AdPrefsAnalytics.stateName(currentState), "state")
        event.build().send(analytics.tracker)

        viewModel.remoteConfig.apply {
            purposeIds.forEach {
                bits().set(it.toInt(), checked)
            }
        }

        // Toggle header
        item.allAccepted = checked

        // Toggle purposes
        viewModel.items.filterIsInstance<PurposeGroupItemData>().forEach {
            it.selected = checked

            it.items.forEach {
                it.selected = checked
            }
        }

        viewModel.items.filterIsInstance<PurposeItemData>().forEach {
            it.selected = checked
        }

        viewModel.refresh()
        viewModel.remoteConfig.setPending(true)
    }
}
