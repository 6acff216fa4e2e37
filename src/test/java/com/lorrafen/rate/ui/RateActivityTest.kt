/*
 * Drives the rate dialog from a request to its two buttons. The program is started with rating and
 * a game activity, analytics is captured, and the plugin's show request is made. The intent that
 * request started is replayed into two fresh RateActivity instances. The click helper builds the
 * activity, checks that the non-cancelable dialog shows its four texts, presses one button and
 * expects the activity to finish. The test then compares the analytics events with the game's
 * ERateDialog messages, which are read only after the background dispatcher and the main looper
 * have run their queued work.
 */
package com.lorrafen.rate.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.lorrafen.rate.unity.RateDialogPlugin
import com.lorrafen.unity.BackgroundDispatcher

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import testing.AnalyticsEvents
import testing.gameMessages
import testing.idleMain
import testing.startGameActivity
import testing.startProgramWithRating

@RunWith(RobolectricTestRunner::class)
class RateActivityTest {

    /**
     * Collects event lines between start and stop; stopping after every test keeps capture from
     * running into the next one.
     */
    private val analytics = AnalyticsEvents()

    @After
    fun stop() = analytics.stop()

    /** Shows the rate dialog in the activity started by [intent], and clicks its [button]. */
    private fun click(intent: Intent, button: Int): RateActivity {
        // setup() takes the activity through create, start and resume, so the dialog it opens is
        // the latest one when read on the next line.
        val activity = Robolectric.buildActivity(RateActivity::class.java, intent).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Not cancelable: the dialog can only be left through one of its two buttons.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(
            listOf("Enjoying the game?", "Would you rate it on Google Play? It only takes a moment.", "Rate now", "Later"),
            listOf(
                dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text,
                dialog.findViewById<TextView>(android.R.id.message)!!.text,
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).text,
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text
            ).map { it.toString() }
        )
        dialog.getButton(button).performClick()
        // Runs what the click posted to the main looper, so finishing can be checked on the next
        // line.
        idleMain()
        assertTrue(activity.isFinishing)
        return activity
    }

    @Test
    fun negativeClosesAndPositiveOpensTheStorePageAndEndsRating() {
        val manager = startProgramWithRating()
        startGameActivity()
        // Capture begins only here, so events from program and game start are not in the list
        // compared at the end.
        analytics.start()
        val messages = gameMessages("ERateDialog")
        RateDialogPlugin.RateInit()
        // With 2 stored, this request is the third, the first one that opens the dialog; it raises
        // the count to 3, the rate_count seen in every event below.
        manager.preferences.sharedPreferences.edit().putInt("rate_count", 2).commit()
        assertTrue(RateDialogPlugin.RateDialogShow())
        // The intent the plugin started for RateActivity; both clicks reuse it, so both activities
        // get the same extras.
        val request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

        val declined = click(request, DialogInterface.BUTTON_NEGATIVE)
        // Declining starts no activity and leaves rating enabled.
        assertNull(shadowOf(declined).nextStartedActivity)
        assertFalse(manager.preferences.sharedPreferences.getBoolean("rate_is_disabled", false))

        val rated = click(request, DialogInterface.BUTTON_POSITIVE)
        val store = shadowOf(rated).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.lorrafen.sudoku.match"), store.data)
        // Rating opens the store page and sets the disabled flag, so the plugin refuses later
        // requests.
        assertTrue(manager.preferences.sharedPreferences.getBoolean("rate_is_disabled", false))

        // Only one shown event appears across both activities, and all three events keep
        // rate_count=3 and view_count=1.
        assertEquals(
            listOf("shown", "negative", "positive").map { "event rate_popup_$it {rate_count=3, version=1, view_count=1}" },
            analytics.events
        )
        // An empty task is awaited on the dispatcher's executor and the main looper is idled, so
        // work queued on both runs before the messages are read.
        BackgroundDispatcher.executor.submit {}.get()
        idleMain()
        // Unlike the analytics events, the game hears a dismissed state after each button.
        assertEquals(
            listOf("shown", "negative", "dismissed", "positive", "dismissed").map {
                "ERateDialogStateChanged {\"state\":\"$it\"}"
            },
            messages
        )
    }
}
