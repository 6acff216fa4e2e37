/*
 * Starts the program with configs that carry an abAutoDistributor section and reads the parsed
 * ConfigDto back from the config state. A valid section is kept, with its timeout falling back to
 * a default, and a section without tests is dropped with an ad_config_failed event while the rest
 * of the config stays.
 */
package com.lorrafen.abtest

import app.config2.Services

import com.google.gson.JsonParser

import config.dto.ConfigDto

import distributor.AbAutoDistributorConfig

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import testing.AnalyticsEvents
import testing.startProgramWithConfig

@RunWith(RobolectricTestRunner::class)
class AbAutoDistributorTest {

    private val analytics = AnalyticsEvents()

    @After
    fun stop() = analytics.stop()

    /**
     * The config state's current value, cast to ConfigDto; the cast throws if the state holds
     * anything else.
     */
    private fun config() = Services.get().getConfigState().value as ConfigDto

    @Test
    fun theConfigsAbTestSectionIsReadWithItsDefaultTimeout() {
        startProgramWithConfig("{\"abAutoDistributor\":{\"timeout\":\"soon\",\"tests\":{\"shop\":\"b\",\"hints\":[1,2]}}}")

        // The timeout "soon" is not a number, so the default of 3 is kept. JSON numbers come back
        // as doubles, so [1,2] is read as 1.0 and 2.0.
        assertEquals(AbAutoDistributorConfig(3, mapOf("shop" to "b", "hints" to listOf(1.0, 2.0))), config().abAutoDistributor)
    }

    @Test
    fun aSectionWithoutTestsIsDroppedAndReportedAndTheRestKept() {
        analytics.start()
        // The analytics start before the program, so the reports made while it parses the config
        // are collected.
        startProgramWithConfig("{\"externalConfig\":{\"level\":2},\"abAutoDistributor\":{\"timeout\":5}}")

        // The result equals a ConfigDto with only externalConfig set, so the failed section left
        // every other field at its default.
        assertEquals(ConfigDto(externalConfig = JsonParser.parseString("{\"level\":2}").asJsonObject), config())
        // Each parse of the config (the stored one, then the synced one) reports it
        assertEquals(setOf("event ad_config_failed {issue=tests"), analytics.events.map { it.replace(Regex("\\{issue=.*getAsJsonObject.*"), "{issue=tests") }.toSet())
    }
}
