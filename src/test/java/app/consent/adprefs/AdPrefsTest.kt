/*
 * Drives the ad preferences screen of the consent flow in the EU region against a local consent
 * server. The tests check that saved purposes end up in the TC string and in the server's sync,
 * that accept all stores every purpose and vendor, and how the rows expand. openAdPrefs shows the
 * consent, confirms the first screen, follows the Manage options link and waits for the list, then
 * checks its purposes against the vendor list. turnOn scrolls a purpose's row into view and taps
 * its switch. After each test the server is stopped and the region URL cleared.
 */
package app.consent.adprefs

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.iabtcf.decoder.TCString
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.sudoku.match.R

import consent2.ConsentManager

import consentserver.ConsentServer

import gdpr.GdprValue

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import region.RegionInfo

import testing.AnalyticsEvents
import testing.PlayServicesDevice
import testing.clickLink
import testing.idleMain
import testing.screen
import testing.showConsent
import testing.startConsent
import testing.waitFor

import vendorlist.VendorListRequest

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = [PlayServicesDevice.PACKAGE])
class AdPrefsTest {

    private val server = ConsentServer(0, "eu", 0)

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RegionInfo.URL_PROPERTY)
    }

    /** In the EU, the easy consent given, the ads consent's "Manage options" opens the ad preferences. */
    private fun openAdPrefs(consent: ConsentManager): Pair<ConsentActivity, AdPrefsFragment> {
        val activity = showConsent("NORMAL")
        // idleMain lets the confirmation take effect before the link is looked up.
        activity.requireViewById<View>(R.id.confirmButton).performClick()
        idleMain()
        activity.clickLink("Manage options")
        val fragment = activity.screen as AdPrefsFragment
        // The wait requires the actions to be enabled and more than three rows to be laid out, so
        // the purpose rows exist before they are read.
        waitFor { fragment.viewModel.isActionEnabled && activity.requireViewById<RecyclerView>(R.id.list).childCount > 3 }
        // This loads the vendor list with a 3000 ms timeout and checks that the screen lists the
        // same purposes in the same order.
        val purposes = VendorListRequest.load(consent.vendorLists, 3000).blockingGet().purposes.map { it.id }
        assertEquals(purposes, fragment.viewModel.items.filterIsInstance<PurposeItemData>().map { it.purposeData.id })
        return activity to fragment
    }

    /** The user turns on the switch of purpose [id]. */
    private fun ConsentActivity.turnOn(fragment: AdPrefsFragment, id: Int) {
        val list = requireViewById<RecyclerView>(R.id.list)
        // The index in the view model's items is used as the adapter position, so the two lists
        // must line up.
        val position = fragment.viewModel.items.indexOfFirst { (it as? PurposeItemData)?.purposeData?.id == id }
        // Scrolling and then idling binds the row, because findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        list.scrollToPosition(position)
        idleMain()
        list.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<CompoundButton>(R.id.mainSwitch).performClick()
        idleMain()
    }

    @Test
    fun twoPurposesTurnedOnAndSavedAreTheTcStringsOnlyOnesAndTheSyncSendsIt() {
        val consent = startConsent(server)
        val (activity, fragment) = openAdPrefs(consent)
        activity.turnOn(fragment, 1)
        activity.turnOn(fragment, 3)
        activity.requireViewById<View>(R.id.saveAndExit).performClick()
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // Consenting to only two of the purposes gives PARTIAL rather than ACCEPTED.
        assertEquals(GdprValue.PARTIAL, consent.gdpr.getValue())
        val tcString = consent.settings.consentString().get()
        assertEquals(setOf(1, 3), TCString.decode(tcString).purposesConsent.toSet())
        // The sync happens after the screen finishes, so the test waits until some request body
        // contains the saved TC string.
        waitFor { server.syncBodies.any { tcString in it } }
        assertTrue(server.syncBodies.any { tcString in it })
    }

    @Test
    fun acceptAllStoresEveryPurposeAndVendor() {
        val consent = startConsent(server)
        val events = AnalyticsEvents("com.lorrafen.analytics.Analytics")
        events.start()
        try {
            val (activity, fragment) = openAdPrefs(consent)
            activity.requireViewById<View>(R.id.acceptAllAndExit).performClick()
            waitFor { activity.isFinishing }

            assertEquals(GdprValue.ACCEPTED, consent.gdpr.getValue())
            val tcString = TCString.decode(consent.settings.consentString().get())
            val state = fragment.viewModel.adPrefsState
            // Accept all must consent to exactly the purpose and vendor ids held in the screen's
            // state.
            assertEquals(state.purposeIds.toSet(), tcString.purposesConsent.toSet())
            assertEquals(state.vendorIds.toSet(), tcString.vendorConsent.toSet())
            // A copy of the events is searched, since events may still be arriving.
            assertTrue(events.events.toList().any { "gdpr_ads_preferences_action" in it && "action=accept_all" in it })
        } finally {
            events.stop()
        }
    }

    /** A tap on a purpose's row opens it, and only it. */
    @Test
    fun aTapOnAPurposesRowOpensIt() {
        val (activity, fragment) = openAdPrefs(startConsent(server))
        // This finds the first purpose row, which comes after any leading items such as the
        // description.
        val position = fragment.viewModel.items.indexOfFirst { it is PurposeItemData }
        activity.requireViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleMain()

        val purposes = fragment.viewModel.items.filterIsInstance<PurposeItemData>()
        // The expected result is the first purpose expanded and every other purpose collapsed.
        assertEquals(listOf(true) + List(purposes.size - 1) { false }, purposes.map { it.isExpanded })
    }

    /** The description's link (open_leg_int) opens every purpose that a legitimate interest may stand for. */
    @Test
    fun theDescriptionsLinkOpensTheLegitimateInterestPurposes() {
        val (activity, fragment) = openAdPrefs(startConsent(server))
        // Child 0 of the list is the description, whose text holds exactly one clickable span.
        val description = activity.requireViewById<RecyclerView>(R.id.list).getChildAt(0) as TextView
        val text = description.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(description)
        idleMain()

        val purposes = fragment.viewModel.items.filterIsInstance<PurposeItemData>()
        // At least one purpose must have a legitimate interest, so the check cannot pass on an
        // empty set.
        assertTrue(purposes.any { it.hasLegInt } && purposes.all { it.isExpanded == it.hasLegInt })
    }
}
