/*
 * Tests that AdsConfig.Mapper turns the config's ads section into per-network settings, using Gson
 * with the type adapter factory that drops values of the wrong type. One test maps a full section
 * across max, pangle, valneVia, hybid and testing and checks each value; the other checks that a
 * missing section leaves the module off and test mode null, and that a mistyped field loses only
 * that field.
 */
package adsconfig

import com.google.gson.GsonBuilder
import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.BidPrice
import com.lorrafen.config.utils.InvalidTypeParserFactory

import config.dto.ConfigDto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AdsConfigTest {

    /** Parsed as the config module parses the server's config. */
    private fun map(json: String): AdsConfig = AdsConfig.Mapper.map(
        GsonBuilder().registerTypeAdapterFactory(InvalidTypeParserFactory()).create().fromJson(json, ConfigDto::class.java)
    )

    @Test
    fun theAdsSectionGivesEachPlacementItsAdUnitAndTheNetworksTheirSettings() {
        val config = map(
            """{"ads":{"max":{"enabled":true,"banner":{"enabled":true,"adUnitId":"b1","adUnitIdSwitchEnabled":true,
            "adUnitIdSecond":"b2","adUnitIdSwitchImpressionsCount":5},"interstitial":{"enabled":false,"adUnitId":"i"},
            "rewarded":{"enabled":true,"adUnitId":"r","extraParams":{"k":"v"}},"extraParams":{"sdk":"x"},
            "disabledNetworks":{"banner":["ogury","nobody"],"rewarded":["mintegral"]},"creativeDebuggerEnabled":true,
            "bidding":{"interstitial":{"enabled":true,"adUnitId":"bid","floors":[0.5,1.25],"waitBidding":true}}},
            "pangle":{"enabled":true,"appId":"p","dalvaVel":{"rewarded":{"enabled":true}}},
            "valneVia":{"enabled":true,"dalvaVel":{"banner":{"enabled":true}}},
            "hybid":{"enabled":true,"appToken":"t"},"testing":{"enabled":false}}}"""
        )
        val max = config.max
        assertTrue(config.isEnabled())
        // The lists follow AdPlacement's order: banner, interstitial, rewarded.
        assertEquals(listOf("b1", "i", "r"), AdPlacement.values().map(max::adUnitId))
        // Interstitial is false because its section sets enabled to false, even though it has an
        // ad unit.
        assertEquals(listOf(true, false, true), AdPlacement.values().map(max::isEnabledForMediator))
        // Being on for the mediator does not make the banner on for DALVAVEL delivery.
        assertFalse(max.isEnabledFor(AdPlacement.BANNER, AdDeliveryType.DALVAVEL))
        assertEquals("b2", max.mediatorConfig.getAdUnitIdSecond())
        assertEquals(5, max.mediatorConfig.getAdUnitIdSwitchImpressionsCount())
        assertEquals(mapOf("k" to "v"), max.interstitialConfig.extraParams)
        assertEquals(mapOf("sdk" to "x"), max.extraParams)
        // "nobody" names no network and is left out, so only Ogury stays.
        assertEquals(setOf(AdNetwork.Ogury), max.bannerNetworks)
        assertEquals(setOf(AdNetwork.Mintegral), max.rewardedNetworks)
        assertTrue(max.isRewardedEnabled)
        // Floors become BidPrice values in the order given; the secondary bidding, which is absent
        // from the JSON, is off.
        assertEquals(listOf(BidPrice(0.5), BidPrice(1.25)), max.primaryBiddingConfig.floors)
        assertTrue(max.primaryBiddingConfig.isWaitBidding)
        assertFalse(max.secondaryBiddingConfig.isEnabled)

        assertEquals("p", config.pangle.appId)
        // pangle enables only rewarded under dalvaVel and valneVia only banner, each in placement
        // order.
        assertEquals(listOf(false, false, true), AdPlacement.values().map { config.pangle.isEnabledFor(it, AdDeliveryType.DALVAVEL) })
        assertEquals(listOf(true, false, false), AdPlacement.values().map { config.valneVia.isPlacementEnabled(it, AdDeliveryType.DALVAVEL) })
        // applovin has no section in the JSON, so it reads as off.
        assertFalse(config.applovin.isEnabled())
        assertEquals("t", config.hybid.appToken)
        // An explicit enabled:false gives false here, while a missing section gives null below.
        assertEquals(false, config.testing.isEnabled)
    }

    @Test
    fun withoutTheSectionTheModuleIsOffAndTestModeUnset() {
        val config = map("""{"externalConfig":{}}""")
        assertFalse(config.isEnabled())
        assertFalse(config.hybid.isEnabled)
        // Test mode stays null, not false, when the section is missing.
        assertNull(config.testing.isEnabled)
        // A section of the wrong type is dropped alone.
        assertEquals("b", map("""{"ads":{"max":{"enabled":"yes","banner":{"adUnitId":"b"}}}}""").max.adUnitId(AdPlacement.BANNER))
    }
}
