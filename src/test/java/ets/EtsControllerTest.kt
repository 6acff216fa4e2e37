/*
 * Tests the ETS event controller. A local config server enables it with 7 days kept and a batch
 * size of 3, and an ETS server runs on a reserved port only when a test wants it up. settings
 * points the config, ETS and Adjust id at local values before the program starts, and startGame
 * waits until the served config is in use before building the game activity. Events go through
 * Analytics.send, stored() counts the store's rows and received() waits for the server's lines, so
 * each test checks what left the store, in which order and under which adid.
 */
package ets

import analytics.Analytics
import analytics.ets.entity.EventEntity
import analytics.ets.sending.EtsApi

import android.app.Activity
import android.os.Bundle
import android.os.Looper

import app.config2.ConfigServiceImpl

import com.adjust.sdk.Adjust
import com.lorrafen.analytics.event.Event

import configserver.ConfigServer

import etsserver.EtsServer

import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.TimeUnit

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import testing.AnalyticsEvents
import testing.startProgram
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class EtsControllerTest {

    /**
     * Served config: ETS enabled, events kept 7 days, delay 1, batches of 3.
     */
    private val config = ConfigServer(0, """{"analytics":{"ets":{"enabled":true,"days":7,"delay":1,"batchSize":3}}}""".toByteArray())

    /**
     * Takes a free port and closes the socket at once, so sends fail until an EtsServer binds that
     * port.
     */
    private val port = ServerSocket(0).use { it.localPort }

    private var server: EtsServer? = null

    private lateinit var game: ActivityController<Activity>

    private val ets: EtsController
        get() = EtsController.instance!!

    @Before
    fun settings() {
        System.setProperty(ConfigServiceImpl.URL_PROPERTY, "http://localhost:${config.port()}/config")
        System.setProperty(EtsApi.URL_PROPERTY, "http://localhost:$port")
        System.setProperty(Adjust.ADID_PROPERTY, "adid-1")
    }

    @After
    fun stop() {
        listOf(ConfigServiceImpl.URL_PROPERTY, EtsApi.URL_PROPERTY, Adjust.ADID_PROPERTY).forEach(System::clearProperty)
        config.stop()
        server?.stop()
    }

    /** Starts the program with the served config, then the game's first session: the first batch goes, empty. */
    private fun startGame() {
        startProgram()
        // A batch size of 3 shows the served config is loaded rather than a default one.
        waitFor { ets.config.config().batchSize == 3 }
        game = Robolectric.buildActivity(Activity::class.java).setup()
    }

    private fun send(name: String, immediate: Boolean = false) = Analytics.send(Event(name, Bundle(), isImmediate = immediate))

    private fun stored() = ets.storage.repository.dao.count()

    private fun received(): List<String> {
        // Polls until the server has at least one line, then returns them all.
        waitFor { server!!.received().isNotEmpty() }
        return server!!.received()
    }

    @Test
    fun storedEventsGoInABatchAndLeaveTheStore() {
        server = EtsServer(port)
        startGame()
        send("a")
        send("b")
        send("c")
        waitFor { stored() == 3 }
        // Back in the foreground: the next batch starts as the count reaches the batch size
        game.pause().stop()
        game.restart().resume()
        // One line for all three events, in the order they were sent.
        assertEquals(listOf("batch from adid-1: a, b, c"), received())
        waitFor { stored() == 0 }
        assertEquals(0, stored())
    }

    @Test
    fun anImmediateEventGoesAtOnce() {
        server = EtsServer(port)
        startGame()
        // An immediate event goes without waiting for a batch.
        send("purchase", immediate = true)
        assertEquals(listOf("immediate from adid-1: purchase"), received())
        waitFor { stored() == 0 }
        assertEquals(0, stored())
    }

    @Test
    fun aFailedImmediateSendDoesNotStopTheNextOnes() {
        val log = AnalyticsEvents("com.lorrafen.analytics.Ets")
        log.start()
        try {
            // An invalid URL, set before start, makes the first immediate send fail.
            System.setProperty(EtsApi.URL_PROPERTY, "not a url")
            startGame()
            send("a", immediate = true)
            waitFor { log.events.any { it.startsWith("[IMM] Immediate event send failed") } }
            System.setProperty(EtsApi.URL_PROPERTY, "http://localhost:$port")
            server = EtsServer(port)
            send("b", immediate = true)
            // b goes once the URL and the server are back, so the failure of a did not stop later
            // sends.
            assertEquals(listOf("immediate from adid-1: b"), received())
        } finally {
            log.stop()
        }
    }

    @Test
    fun eventsOlderThanTheConfigDaysAreRemovedAtTheNextSession() {
        startGame()
        // Eight days old, past the 7 days in the config.
        val old = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)
        // Inserted straight into the store with its old timestamp, bypassing Analytics.send.
        ets.storage.repository.insert(EventEntity("old", "{}", 0, false, old))
        send("fresh")
        waitFor { stored() == 2 }
        game.pause().stop()
        // Moves the main looper clock on 31 minutes while in the background, so the return counts
        // as the next session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31))
        game.restart().resume()
        waitFor { stored() == 1 }
        // Only the fresh event is left.
        assertEquals(listOf("fresh"), ets.storage.repository.nextBatch(10).map { it.name })
    }

    @Test
    fun whileTheServerIsDownEventsStayAndGoOnceItIsBack() {
        startGame()
        send("a")
        send("b")
        // No server is up, so this immediate send fails.
        send("c", immediate = true)
        // The immediate event failed: it waits for the next batch with the others
        waitFor { ets.storage.repository.nextBatch(10).size == 3 }
        // The failed sends leave the API's availability flag false.
        assertEquals(false, ets.storage.client.api.availability.blockingFirst())
        server = EtsServer(port)
        // Once the server is up, the failed immediate event goes in the same batch as the other
        // two.
        assertEquals(listOf("batch from adid-1: a, b, c"), received())
        waitFor { stored() == 0 }
        assertEquals(0, stored())
    }
}
