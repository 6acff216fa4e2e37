/*
 * Drives one game activity through Robolectric and watches the tracker's session. Starting the
 * program gives session 0, and the first resumed activity opens session 1. Once the activity
 * stops, the session changes at once and changes again only after ActiveSession.STOP_DELAY_MS on
 * the main looper. Resuming the activity then opens session 2.
 */
package sessions

import android.app.Activity
import android.os.Looper

import java.time.Duration

import lifecycleapi.AnalyticsHub

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import session.Session

import testing.startProgram

@RunWith(RobolectricTestRunner::class)
class ActiveSessionTest {

    @Test
    fun aSessionLeftInTheBackgroundForThirtyMinutesStopsAndTheNextGetsTheNextId() {
        startProgram()
        val tracker = AnalyticsHub.get().sessionTracker()
        assertEquals(Session(0, 104), tracker.session)
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(Session(1, 101), tracker.session)

        game.pause().stop()
        // Idling one millisecond short of the delay shows the session has not stopped yet, and the
        // single further millisecond crosses the threshold exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ActiveSession.STOP_DELAY_MS - 1))
        assertEquals(Session(1, 102), tracker.session)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(Session(1, 104), tracker.session)

        game.restart().resume()
        assertEquals(Session(2, 101), tracker.session)
    }
}
