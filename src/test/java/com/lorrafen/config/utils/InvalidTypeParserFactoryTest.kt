package com.lorrafen.config.utils

import app.config2.ConfigServiceImpl
import app.config2.Services
import app.crashlytics.CrashlyticsConfigMapper

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import config.dto.ConfigDto

import configserver.ConfigServer

import java.util.Collections
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import logging.LogController

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import testing.startProgram
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class InvalidTypeParserFactoryTest {

    private val server = ConfigServer(
        0,
        "{\"externalConfig\":{\"level\":2},\"analytics\":{\"crashlytics\":{\"analyticsLogsEnabled\":\"yes\"}}}".toByteArray()
    )
    private val events = Collections.synchronizedList(mutableListOf<String>())
    private val analyticsLog = Logger.getLogger("com.lorrafen.analytics.Analytics")
    private val collector = object : Handler() {
        override fun publish(record: LogRecord) {
            events += record.message
        }

        override fun flush() = Unit

        override fun close() = Unit
    }

    @After
    fun stop() {
        server.stop()
        analyticsLog.removeHandler(collector)
        LogController.instance.level = Level.OFF
        System.clearProperty(ConfigServiceImpl.URL_PROPERTY)
    }

    @Test
    fun aFieldOfTheWrongTypeBecomesNullAndIsReported() {
        LogController.instance.level = Level.ALL
        analyticsLog.addHandler(collector)
        System.setProperty(ConfigServiceImpl.URL_PROPERTY, "http://localhost:${server.port()}/config")
        startProgram()
        val level2 = JsonParser.parseString("{\"level\":2}").asJsonObject
        waitFor { Services.get().getConfigState().value.let { it is ConfigDto && it.externalConfig == level2 } }

        val crashlytics = ConfigDto.CrashlyticsDto(analyticsLogsEnabled = null)
        assertEquals(ConfigDto(level2, ConfigDto.AnalyticsDto(crashlytics)), Services.get().getConfigState().value)
        assertFalse(runBlocking { Services.get().requestConfig(CrashlyticsConfigMapper()).first() }.isAnalyticsLogsEnabled)
        assertEquals(1, events.size)
        assertEquals("event ad_config_failed {issue=java.lang.NumberFormatException: For input string: \"yes\"}", events[0])

        // A wrong value of several elements is skipped whole, and the fields after it are kept.
        ConfigServer.put(
            "http://localhost:${server.port()}/config",
            "{\"analytics\":{\"crashlytics\":{\"analyticsLogsEnabled\":[1,{\"a\":1,\"b\":2}]}},\"externalConfig\":{}}"
        )
        val config = runBlocking { Services.get().requestSync(true) }
        assertEquals(ConfigDto(JsonObject(), ConfigDto.AnalyticsDto(crashlytics)), config)
        assertEquals(2, events.size)
    }
}
