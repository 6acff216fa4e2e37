/*
 * Checks that ConfigPlugin sends the game its config through "EConfig" messages: first the bundled
 * config, then each changed one from a local ConfigServer. The server's URL reaches the program
 * through ConfigServiceImpl.URL_PROPERTY, which is cleared after each test.
 */
package com.lorrafen.config.unity

import app.config2.ConfigServiceImpl
import app.config2.Services

import configserver.ConfigServer

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import testing.gameMessages
import testing.idleMain
import testing.startProgram
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ConfigPluginTest {

    /**
     * Port 0 lets the server take a free port, which is read back with port().
     */
    private val server = ConfigServer(0, null)

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ConfigServiceImpl.URL_PROPERTY)
    }

    @Test
    fun gameGetsTheBundledConfigThenEachUpdateFromTheServer() {
        val url = "http://localhost:${server.port()}/config"
        System.setProperty(ConfigServiceImpl.URL_PROPERTY, url)
        startProgram()
        val received = gameMessages("EConfig")
        // Waiting for the config state before ConfigInit means the first message carries the
        // bundled config.
        waitFor { Services.get().getConfigState().value != null }
        ConfigPlugin.ConfigInit()
        waitFor { received.size == 1 }
        // The game gets only the externalConfig part, as a JSON string inside JSON, hence the
        // double escaping.
        assertEquals(listOf("EConfigReceived {\"config\":\"{\\\"layout\\\":\\\"phone\\\"}\"}"), received)

        ConfigServer.put(url, "{\"externalConfig\":{\"level\":2}}")
        runBlocking { Services.get().requestSync(true) }
        waitFor { received.size == 3 }
        // Compared as a set, because the order of the update and the received message is not
        // asserted.
        assertEquals(
            setOf("EConfigUpdated {}", "EConfigReceived {\"config\":\"{\\\"level\\\":2}\"}"),
            received.drop(1).toSet()
        )

        // The same config again is no update.
        runBlocking { Services.get().requestSync(true) }
        // Gives the second, unchanged sync time to post anything, and lets the main looper deliver
        // it, before the count is checked.
        Thread.sleep(300)
        idleMain()
        assertEquals(3, received.size)
    }
}
