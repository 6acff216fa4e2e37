/*
 * Tests the plugin's show request against counters kept in the rating manager's shared
 * preferences. A request that passes the config check raises rate_count, and a dialog that opens
 * raises the view count and the last impression. The counts helper reads the four stored values in
 * a fixed order, and nextSession stands for a game that goes to the background and comes back in a
 * new analytics session. The tests walk through the gates in order: a disabled config, the first
 * two requests, once per session, a resumed activity, maxViews, and a show delay.
 */
package com.lorrafen.rate.unity

import android.app.Activity
import android.content.Intent

import app.rate.RateManager

import com.lorrafen.rate.ui.RateActivity

import lifecycleapi.AnalyticsHub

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
import org.robolectric.android.controller.ActivityController

import sessions.ActiveSession

import testing.idleMain
import testing.startProgramWithRating
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class RateDialogPluginTest {

    /**
     * Robolectric records activities started from the application; each call takes the next one,
     * or null when none is queued.
     */
    private fun startedIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Order: rate_count, rate_view_count, last_dialog_impression, rate_is_disabled, with 0 and
     * false when a value is unset.
     */
    private fun counts(manager: RateManager): List<Any> = with(manager.preferences.sharedPreferences) {
        listOf(
            getInt("rate_count", 0),
            getInt("rate_view_count", 0),
            getInt("last_dialog_impression", 0),
            getBoolean("rate_is_disabled", false)
        )
    }

    /** The game goes to the background, its session stops, and it comes back in a new session. */
    private fun nextSession(game: ActivityController<Activity>) {
        game.pause().stop()
        (AnalyticsHub.get().session() as ActiveSession).stopSession(104)
        // Resuming after the stopped session is what the once-a-session check sees as a new
        // session.
        game.restart().resume()
    }

    @Test
    fun theDialogOpensFromTheThirdRequestOncePerSessionUntilMaxViews() {
        val manager = startProgramWithRating()
        // A resumed activity is needed for the dialog to open, as the paused case below shows.
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        val enabled = manager.config

        // Disabled in the config: nothing is counted.
        manager.config = enabled.copy(isEnabled = false)
        assertFalse(RateDialogPlugin.RateDialogShow())
        assertEquals(listOf(0, 0, 0, false), counts(manager))

        manager.config = enabled
        // The first two requests return false, are counted and start no activity.
        assertFalse(RateDialogPlugin.RateDialogShow())
        assertFalse(RateDialogPlugin.RateDialogShow())
        assertNull(startedIntent())
        // The third request returns true and starts RateActivity.
        assertTrue(RateDialogPlugin.RateDialogShow())
        assertEquals(RateActivity::class.java.name, startedIntent()?.component?.className)
        assertEquals(listOf(3, 1, 1, false), counts(manager))

        // Once a session; without a resumed activity neither the dialog nor its view is counted.
        assertFalse(RateDialogPlugin.RateDialogShow())
        nextSession(game)
        game.pause()
        // With the game paused the request is refused but still counted, making 5.
        assertFalse(RateDialogPlugin.RateDialogShow())
        game.resume()
        // Traced: 3, plus the same-session request, plus the paused one, gives 5, while views and
        // impressions stay at 1.
        assertEquals(listOf(5, 1, 1, false), counts(manager))

        // The session begun by nextSession had no dialog yet, so this opens it: count 6, views 2.
        assertTrue(RateDialogPlugin.RateDialogShow())
        nextSession(game)
        // In a new session the dialog opens again: count 7, views 3, which equals maxViews and
        // sets the disabled flag.
        assertTrue(RateDialogPlugin.RateDialogShow())
        // The third view, maxViews, ends rating: later requests are not even counted.
        assertEquals(listOf(7, 3, 3, true), counts(manager))
        nextSession(game)
        assertFalse(RateDialogPlugin.RateDialogShow())
        assertEquals(listOf(7, 3, 3, true), counts(manager))
    }

    @Test
    fun aDelayedRequestOpensTheDialogAfterTheDelay() {
        val manager = startProgramWithRating()
        Robolectric.buildActivity(Activity::class.java).setup()
        // With 2 stored, the delayed request is the third, so it is allowed to open the dialog.
        manager.preferences.sharedPreferences.edit().putInt("rate_count", 2).commit()

        val start = System.currentTimeMillis()
        // The request returns true at once, even though the activity only starts after the delay.
        assertTrue(RateDialogPlugin.RateDialogShow("{\"show_delay_ms\":500}"))
        idleMain()
        // Right after the request, even with the main looper idled, no activity has started yet.
        assertNull(startedIntent())
        var started: Intent? = null
        waitFor {
            started = startedIntent()
            started != null
        }
        // waitFor polls until the intent shows up, and the elapsed wall time is then at least the
        // 500 ms delay.
        assertTrue(System.currentTimeMillis() - start >= 500)
        assertEquals(RateActivity::class.java.name, started?.component?.className)
    }
}
