package battery

import android.app.Activity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import testing.AnalyticsEvents
import testing.setBatteryLevel
import testing.startProgramWithConfig
import testing.waitFor

// A sandbox of its own (the config differs from other classes'), as in a new process: the battery
// module is made once per process and other classes start the program too.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.lorrafen.battery"])
class BatteryTrackerTest {

    private val events = AnalyticsEvents()

    @After
    fun stop() = events.stop()

    @Test
    fun aForegroundIntervalReportsTheBatteryDrop() {
        startProgramWithConfig("""{"battery":{"enabled":true}}""")
        Thread.sleep(300)
        events.start()
        // Android has told no battery level yet: that interval has nothing to report
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        game.pause().stop()
        setBatteryLevel(80)
        game.restart().resume()
        Thread.sleep(1500)
        setBatteryLevel(74)
        game.pause().stop()
        waitFor { events.events.isNotEmpty() }
        assertEquals(
            listOf(
                "event ad_battery_consumption {battery_health=good, battery_level_end=74, battery_level_start=80, " +
                    "battery_temperature_end=25.0, battery_temperature_start=25.0, charger=0, foreground_length_1s=1, " +
                    "session_id=1, time_1s=1}"
            ),
            events.events
        )
    }
}
