/*
 * Checks that ServerEventsTracker fetches the event list from the URL in its system property at
 * session start and sends each complete entry as an event. It also checks that a failed fetch
 * leaves the next session to try again, and that no request goes out without an advertising id.
 * Each test sets the device's advertising id through PlayServicesDevice, starts the program and
 * then builds an Activity to begin a session. Captured events are read back as formatted strings,
 * and after each test the capture stops and the URL property is cleared.
 */
package app.action

import configserver.ConfigServer

import android.app.Activity
import android.os.Looper

import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

import testing.AnalyticsEvents
import testing.PlayServicesDevice
import testing.startProgram
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = [PlayServicesDevice.PACKAGE])
class ServerEventsTrackerTest {

    private val events = AnalyticsEvents()

    @After
    fun stop() {
        events.stop()
        System.clearProperty(ServerEventsTracker.URL_PROPERTY)
    }

    /** Starts the program and the game's first session once the device's advertising id is read. */
    private fun startSession(advertisingId: String?): ActivityController<Activity> {
        // The id is set before startProgram, and the 200 ms pause comes before the Activity is
        // built.
        PlayServicesDevice.advertisingId = advertisingId
        startProgram()
        Thread.sleep(200)
        return Robolectric.buildActivity(Activity::class.java).setup()
    }

    @Test
    fun theEventsTheServerListsAreSentAtSessionStart() {
        val server = ConfigServer(0, """{"events":[{"name":"level_up","params":{"level":3,"mode":"daily"},
            "target":"firebase"},{"name":"no_target"},{"name":"opened","target":"adjust"}]}""".toByteArray())
        System.setProperty(ServerEventsTracker.URL_PROPERTY, "http://localhost:${server.port()}")
        events.start()
        try {
            startSession("38400000-8cf0-11bd-b23e-10b96e40000d")
            // The test waits for two events because the entry without a target is skipped, leaving
            // only level_up and opened.
            waitFor { events.events.size >= 2 }
        } finally {
            server.stop()
        }
        // level comes back as the double 3.0, and an entry with no params is sent with empty
        // braces.
        assertEquals(listOf("event level_up {level=3.0, mode=daily} to firebase", "event opened {} to adjust"), events.events)
    }

    @Test
    fun aLoadThatFailsLeavesTheNextSessionsLoad() {
        // This takes a free port and closes it again, so the first session's request finds nothing
        // listening. The same port later hosts the server.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty(ServerEventsTracker.URL_PROPERTY, "http://localhost:$port")
        events.start()
        val game = startSession("38400000-8cf0-11bd-b23e-10b96e40000d")
        // This gives the failing first load time to end before the server exists on that port.
        Thread.sleep(500)
        val server = ConfigServer(port, """{"events":[{"name":"opened","target":"adjust"}]}""".toByteArray())
        try {
            // The user comes back after more than 30 minutes away: a new session.
            game.pause().stop()
            // Advancing the main looper by 31 minutes while the game is stopped makes the restart
            // a new session, which loads the events again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31))
            game.restart().resume()
            waitFor { events.events.isNotEmpty() }
        } finally {
            server.stop()
        }
        // Only opened is expected, so the failed first load sent nothing.
        assertEquals(listOf("event opened {} to adjust"), events.events)
    }

    @Test
    fun withNoAdvertisingIdNoRequestIsSent() {
        val errors = AnalyticsEvents("com.lorrafen.serverevents.ServerEvents")
        // The socket listens but never accepts, so any request would be left waiting in its
        // backlog.
        ServerSocket(0).use { server ->
            System.setProperty(ServerEventsTracker.URL_PROPERTY, "http://localhost:${server.localPort}")
            errors.start()
            startSession(null)
            waitFor { errors.events.isNotEmpty() }
            errors.stop()
            assertEquals(listOf("LoadServerEvents error: Can't load server events: advertisingId is null"), errors.events)
            // With a 100 ms timeout, accept throws SocketTimeoutException only if no connection is
            // waiting, which shows that no request was made.
            server.soTimeout = 100
            assertEquals(SocketTimeoutException::class.java, runCatching { server.accept() }.exceptionOrNull()?.javaClass)
        }
    }
}
