/*
 * Checks that RateManager's config follows the rate section of the synced config, taking
 * RateConfig.DEFAULT for the fields the section leaves out, and that it falls back to DEFAULT when
 * a later config has no rate section. The local server is created with the test and stopped after
 * it, along with the URL property.
 */
package app.rate

import app.config2.ConfigServiceImpl
import app.config2.Services

import configserver.ConfigServer

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import rateconfig.RateConfig

import testing.startProgram
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class RateManagerTest {

    private val server = ConfigServer(0, "{\"rate\":{\"enabled\":true,\"title\":\"Rate us\"}}".toByteArray())

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ConfigServiceImpl.URL_PROPERTY)
    }

    @Test
    fun theRateConfigFollowsTheConfigsRateSectionWithDefaultsForWhatItLacks() {
        val url = "http://localhost:${server.port()}/config"
        System.setProperty(ConfigServiceImpl.URL_PROPERTY, url)
        startProgram()
        runBlocking { Services.get().requestSync(true) }
        val manager = RateManager(RuntimeEnvironment.getApplication())
        // Only enabled and title come from the server; every other field keeps its default value.
        val rating = RateConfig.DEFAULT.copy(isEnabled = true, title = "Rate us")
        // The manager picks up the synced config asynchronously, so the test waits before
        // asserting.
        waitFor { manager.config == rating }
        assertEquals(rating, manager.config)

        // A config without a rate section turns rating off.
        ConfigServer.put(url, "{\"externalConfig\":{}}")
        runBlocking { Services.get().requestSync(true) }
        waitFor { manager.config == RateConfig.DEFAULT }
        assertEquals(RateConfig.DEFAULT, manager.config)
    }
}
