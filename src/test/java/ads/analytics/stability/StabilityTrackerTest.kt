/*
 * Robolectric tests of the stability watchers. Each test starts the program with a config section,
 * brings a plain activity to the foreground, blocks the main thread for set times and then reads
 * the analytics events recorded afterwards. The tests cover when an ANR or a hang is reported and
 * what it carries, crash events and the earlier handler they are passed on to, and which ad an
 * event names. stop restores the saved default handler so no test's handler outlives it.
 */
package ads.analytics.stability

import adscreen.AdScreenActivity

import android.app.Activity
import android.view.View

import com.lorrafen.ads.AdsComponent
import com.lorrafen.ads.unity.AdsPlugin

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import testing.AnalyticsEvents
import testing.idleMain
import testing.startProgramWithConfig
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class StabilityTrackerTest {

    private val events = AnalyticsEvents()

    private val androidHandler = Thread.getDefaultUncaughtExceptionHandler()

    private var game: ActivityController<Activity>? = null

    @After
    fun stop() {
        // In the background the watchers stop
        game?.pause()?.stop()
        idleMain()
        events.stop()
        Thread.setDefaultUncaughtExceptionHandler(androidHandler)
    }

    /** Starts the program with [stability] as the config's stability section (and the sections after it), and the game in the foreground. */
    private fun start(stability: String) {
        startProgramWithConfig("""{"stability":$stability}""")
        game = Robolectric.buildActivity(Activity::class.java).setup()
        // The config taken, and what the start kept the main thread busy with no longer counts
        blockMain(0)
        events.start()
    }

    /**
     * Event lines read "event <name> ...", and the trailing space keeps a name from also matching
     * a longer name that starts with it.
     */
    private fun named(name: String) = events.events.filter { it.startsWith("event $name ") }

    /** The main thread blocked for [ms], then free for a second. */
    private fun blockMain(ms: Long) {
        Thread.sleep(ms)
        // Fifty rounds of 20 ms leave the main thread free for about a second, running its posted
        // work each round.
        repeat(50) {
            idleMain()
            Thread.sleep(20)
        }
    }

    @Test
    fun aMainThreadBlockedPastTheLimitIsAnAnrInTheForeground() {
        start("""{"anrEnabled":true,"anrLimitMs":500}""")
        // 200 ms is under the 500 ms limit, so there is no ANR yet; 1500 ms is past it, so exactly
        // one ANR follows.
        blockMain(200)
        assertEquals(listOf<String>(), named("ad_anr"))
        blockMain(1500)
        val anr = named("ad_anr").single()
        listOf("app_state=foreground", "session_id=1", "ram_total=", "disk_total=", "thread_count=", "type=no", "visible=")
            .forEach { assertTrue("$it in $anr", anr.contains(it)) }
        assertFalse(anr.contains("stacktrace"))
        // In the background the main thread is not watched
        game = game!!.pause().stop().also { blockMain(1500) }.start().resume()
        assertEquals(1, named("ad_anr").size)
    }

    @Test
    fun aHangPastTheHangLimitMarksTheNextCrashWhichThePreviousHandlerGetsToo() {
        val handled = mutableListOf<String?>()
        // Installed before start so the program's crash handler has this one to pass crashes on
        // to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handled += e.message }
        start("""{"hangWatcherEnabled":true,"hangLimitMs":500}""")
        blockMain(1500)
        assertTrue(named("ad_force_kill").single().contains("issue=anr predetected"))
        repeat(2) { Thread { throw IllegalStateException("crash $it") }.apply { start() }.join() }
        assertEquals(listOf("crash 0", "crash 1"), handled)
        val crashes = named("ad_crash")
        // Only the first crash after the hang carries issue=1; the mark is then used up, so the
        // second crash has issue=0.
        assertEquals(listOf("issue=1", "issue=0"), crashes.map { Regex("issue=\\d").find(it)?.value })
        crashes.forEach { assertTrue(it, it.contains("thread_count=") && it.contains("ram_total=") && it.contains("session_id=1") && it.contains("type=no")) }
    }

    @Test
    fun anAnrNamesTheRewardedAdOnScreenAndNoAdOnceItHasClosedACrashTheLastAdShown() {
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        start("""{"anrEnabled":true,"anrLimitMs":500},"ads":{"max":{"enabled":true,"rewarded":{"enabled":true,"adUnitId":"r"}}}""")
        AdsComponent.instance.init(false)
        waitFor { AdsPlugin.IsRewardedAvailable("shop") }
        assertTrue(AdsPlugin.ShowRewarded("shop"))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // ShowRewarded starts the ad screen through an intent; building the activity from that
        // intent puts the screen in the foreground.
        val screen = Robolectric.buildActivity(AdScreenActivity::class.java, started).setup()
        blockMain(0)
        // Events before this point come from the setup; only the two blocks below are counted.
        val before = named("ad_anr").size
        blockMain(1500)
        screen.get().window.decorView.findViewWithTag<View>("close").performClick()
        // The closed ad's screen goes, as Android takes it away
        screen.pause().stop()
        blockMain(1500)

        val anrs = named("ad_anr").drop(before)
        // The first ANR happens while the rewarded ad is shown and names applovin; the second
        // comes after the ad closed and names no network.
        assertEquals(2, anrs.size)
        assertTrue(anrs[0], anrs[0].contains("network=applovin") && anrs[0].contains("type=rewarded"))
        assertTrue(anrs[1], anrs[1].contains("type=no") && !anrs[1].contains("network="))
        // The crash comes after both, yet it still names the last ad shown.
        Thread { throw IllegalStateException("crash") }.apply { start() }.join()
        val crash = named("ad_crash").single()
        assertTrue(crash, crash.contains("network=applovin") && crash.contains("type=rewarded"))
    }
}
