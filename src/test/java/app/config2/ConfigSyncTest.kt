/*
 * Checks that a config sync that fails on an HTTP 404, an invalid body or a server that never
 * answers raises IllegalStateException and leaves the earlier config in place. It also checks that
 * the bundled default config differs for phone and tablet screens. failedSync points
 * ConfigServiceImpl at a URL, forces a sync and returns the exception's message, or null when the
 * sync succeeds.
 */
package app.config2

import configserver.ConfigServer

import java.net.ServerSocket

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import testing.startProgram
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ConfigSyncTest {

    @After
    fun clearServer() {
        System.clearProperty(ConfigServiceImpl.URL_PROPERTY)
    }

    private fun failedSync(url: String): String? {
        System.setProperty(ConfigServiceImpl.URL_PROPERTY, url)
        return try {
            runBlocking { Services.get().requestSync(true) }
            null
        } catch (e: IllegalStateException) {
            e.message
        }
    }

    @Test
    fun aFailedSyncKeepsTheLastGoodConfig() {
        startProgram()
        // The test waits for the config loaded at start and keeps it to compare after the failed
        // syncs.
        waitFor { Services.get().getConfigState().value != null }
        val bundled = Services.get().getConfigState().value

        // With null content the local server answers 404, as the first assertion shows.
        val server = ConfigServer(0, null)
        val url = "http://localhost:${server.port()}/config"
        try {
            assertEquals("Config request failed: HTTP 404", failedSync(url))
            // A JSON array is not a config object, which gives the second message.
            ConfigServer.put(url, "[1, 2]")
            assertEquals("The server's config is not valid", failedSync(url))
        } finally {
            server.stop()
        }
        // A server that never answers is given up after the 3 s request timeout.
        ServerSocket(0).use { silent ->
            val start = System.currentTimeMillis()
            assertTrue(failedSync("http://localhost:${silent.localPort}/config") != null)
            // The 5 s bound leaves 2 s over the request timeout for the rest of the call.
            assertTrue(System.currentTimeMillis() - start < 5000)
        }
        assertEquals(bundled, Services.get().getConfigState().value)
    }

    @Test
    fun tabletsGetTheirOwnBundledConfig() {
        val loader = DefaultConfigLoader(RuntimeEnvironment.getApplication())
        assertTrue(runBlocking { loader.ensureDefaultConfig() }!!.contains("\"layout\":\"phone\""))
        // sw600dp, a smallest width of 600 dp, makes the loader return the tablet layout.
        RuntimeEnvironment.setQualifiers("sw600dp")
        assertTrue(runBlocking { loader.ensureDefaultConfig() }!!.contains("\"layout\":\"tablet\""))
    }
}
