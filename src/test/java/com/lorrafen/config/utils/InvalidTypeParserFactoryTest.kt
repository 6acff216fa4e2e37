/*
 * Checks that a config field holding a value of the wrong JSON type is read as null and reported
 * as an ad_config_failed event, while the rest of the config is kept. A local ConfigServer first
 * serves a string where the crashlytics flag is expected; the test then serves an array with a
 * nested object in the same place.
 */
package com.lorrafen.config.utils

import app.config2.ConfigServiceImpl
import app.config2.Services
import app.crashlytics.CrashlyticsConfigMapper

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import config.dto.ConfigDto

import configserver.ConfigServer

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import testing.AnalyticsEvents
import testing.startProgram
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class InvalidTypeParserFactoryTest {

    /**
     * analyticsLogsEnabled arrives as the string "yes", which the DTO cannot read.
     */
    private val server = ConfigServer(
        0,
        "{\"externalConfig\":{\"level\":2},\"analytics\":{\"crashlytics\":{\"analyticsLogsEnabled\":\"yes\"}}}".toByteArray()
    )
    private val analytics = AnalyticsEvents()
    /**
     * This is the same list that analytics fills, and the test reads it after each step.
     */
    private val events = analytics.events

    @After
    fun stop() {
        server.stop()
        analytics.stop()
        System.clearProperty(ConfigServiceImpl.URL_PROPERTY)
    }

    @Test
    fun aFieldOfTheWrongTypeBecomesNullAndIsReported() {
        analytics.start()
        System.setProperty(ConfigServiceImpl.URL_PROPERTY, "http://localhost:${server.port()}/config")
        startProgram()
        val level2 = JsonParser.parseString("{\"level\":2}").asJsonObject
        // The server's config is recognised by externalConfig equal to {"level":2}, so the bundled
        // config does not pass this wait.
        waitFor { Services.get().getConfigState().value.let { it is ConfigDto && it.externalConfig == level2 } }

        val crashlytics = ConfigDto.CrashlyticsDto(analyticsLogsEnabled = null)
        // The whole DTO is compared: only the bad field is null, and the level is kept.
        assertEquals(ConfigDto(level2, ConfigDto.AnalyticsDto(crashlytics)), Services.get().getConfigState().value)
        // CrashlyticsConfigMapper turns the null flag into false.
        assertFalse(runBlocking { Services.get().requestConfig(CrashlyticsConfigMapper()).first() }.isAnalyticsLogsEnabled)
        assertEquals(1, events.size)
        // Only the one bad field is reported, with the parse error as the issue.
        assertEquals("event ad_config_failed {issue=java.lang.NumberFormatException: For input string: \"yes\"}", events[0])

        // A wrong value of several elements is skipped whole, and the fields after it are kept.
        ConfigServer.put(
            "http://localhost:${server.port()}/config",
            "{\"analytics\":{\"crashlytics\":{\"analyticsLogsEnabled\":[1,{\"a\":1,\"b\":2}]}},\"externalConfig\":{}}"
        )
        // requestSync(true) returns the fetched config, so no wait is needed.
        val config = runBlocking { Services.get().requestSync(true) }
        // The externalConfig of {} that comes after the skipped array is still read.
        assertEquals(ConfigDto(JsonObject(), ConfigDto.AnalyticsDto(crashlytics)), config)
        // The second bad value adds one more report.
        assertEquals(2, events.size)
    }
}
