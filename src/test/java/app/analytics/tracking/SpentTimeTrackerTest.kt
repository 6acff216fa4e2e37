/*
 * Checks that when earlier sessions stored 1799 seconds, one short of 30 minutes, starting a
 * session sends ad_spent30mins and no other ad_spent event.
 */
package app.analytics.tracking

import android.app.Activity
import android.content.Context

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import testing.AnalyticsEvents
import testing.startProgram
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SpentTimeTrackerTest {

    private val events = AnalyticsEvents()

    @After
    fun stop() = events.stop()

    @Test
    fun reachingHalfAnHourInSessionsSendsTheThirtyMinuteEvent() {
        // 1 s short of 30 minutes was spent in earlier sessions.
        RuntimeEnvironment.getApplication().getSharedPreferences("spent_time", Context.MODE_PRIVATE)
            .edit().putLong("seconds", 1799L).commit()
        events.start()
        startProgram()
        Robolectric.buildActivity(Activity::class.java).setup()
        waitFor { events.events.any { it.startsWith("event ad_spent") } }
        // The second word of each event string is the event name, as in "event ad_spent30mins
        // {...}".
        assertEquals(listOf("ad_spent30mins"), events.events.filter { it.startsWith("event ad_spent") }.map { it.split(" ")[1] })
    }
}
