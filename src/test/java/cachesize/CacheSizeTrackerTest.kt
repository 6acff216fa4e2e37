/*
 * Puts 5000 bytes at cacheDir/UnityCache/data, starts cache-size tracking with interval 2, and
 * runs four game sessions separated by a long background stay. For each session it records whether
 * a new analytics event arrived. It expects reports in sessions 2 and 4 only, each carrying the
 * Unity cache's size and the file's entry.
 */
package cachesize

import android.app.Activity
import android.os.Looper

import java.io.File
import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import testing.AnalyticsEvents
import testing.startProgramWithConfig
import testing.idleMain

@RunWith(RobolectricTestRunner::class)
class CacheSizeTrackerTest {

    private val events = AnalyticsEvents()

    @After
    fun stop() = events.stop()

    @Test
    fun everySecondStartedSessionReportsTheCacheSize() {
        val unityCache = File(RuntimeEnvironment.getApplication().cacheDir, "UnityCache/data")
        unityCache.parentFile!!.mkdirs()
        // The file's 5000 bytes are the size the report must give, both as unity_size and in the
        // snapshot entry.
        unityCache.writeBytes(ByteArray(5000))
        startProgramWithConfig("""{"cacheSize":{"enabled":true,"interval":2,"snapshotDepth":2}}""")
        Thread.sleep(300)
        events.start()
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        val reports = mutableListOf<Int>()
        for (session in 1..4) {
            if (session > 1) {
                game.pause().stop()
                // Advances the main looper's clock 31 minutes while the game is stopped, so that
                // each restart counts as a new started session.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31))
                game.restart().resume()
            }
            val end = System.currentTimeMillis() + 1500
            // Waits up to 1.5 s of real time for an event beyond those already counted, running
            // the main looper between checks.
            while (events.events.size == reports.size && System.currentTimeMillis() < end) Thread.sleep(20).also { idleMain() }
            // A session is counted only if it raised the event count, so sessions without a report
            // leave reports unchanged.
            if (events.events.size > reports.size) reports += session
        }
        // With interval 2, only every second session reports: 2 and 4 out of 1 to 4.
        assertEquals(listOf(2, 4), reports)
        val report = events.events.first()
        assertEquals(true, report.startsWith("event ad_cache_size {"))
        assertEquals(true, report.contains("unity_size=5000"))
        assertEquals(true, report.contains("""{"name":"cacheDir/UnityCache/data","size":5000,"""))
    }
}
