/*
 * Creates custom MAX mediation adapters the way the MAX SDK does, by class name with an
 * AppLovinSdk instance. For each of the eight listed adapters, it checks the network tag, that a
 * banner load answers with NO_FILL, and that onDestroy marks the adapter destroyed. It also checks
 * that the Mintegral adapter's interstitial and rewarded loads answer with code 204, and that a
 * second onDestroy does not throw.
 */
package com.applovin.mediation.adapters

import android.os.Bundle

import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinSdk
import com.lorrafen.ads.AdNetwork

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediationAdaptersTest {

    /**
     * Shared response parameters: an empty bundle with placement "placement-1".
     */
    private val parameters = MaxAdapterResponseParameters(Bundle(), "placement-1")

    /** As the MAX SDK does: by the class name, with the SDK. */
    private fun create(name: String) = Class.forName("com.applovin.mediation.adapters.$name")
        .getConstructor(AppLovinSdk::class.java)
        .newInstance(AppLovinSdk.getInstance(RuntimeEnvironment.getApplication())) as MediationAdapterBase

    @Test
    fun eachAdapterIsTaggedWithItsNetworkAndHandsOnLoadsAndDestroy() {
        val networks = mapOf(
            "ByteDanceMediationAdapterS" to AdNetwork.TikTokCustom,
            "DigitalTurbineMediationAdapterS" to AdNetwork.InneractiveCustom,
            "InMobiMediationAdapterS" to AdNetwork.InMobiCustom,
            "IronSourceMediationAdapterS" to AdNetwork.IronSourceCustom,
            "MintegralMediationAdapterS" to AdNetwork.MintegralCustom,
            "OguryPresageMediationAdapterS" to AdNetwork.OguryCustom,
            "SmaatoMediationAdapterS" to AdNetwork.SmaatoCustom,
            "VungleMediationAdapterS" to AdNetwork.VungleCustom
        )
        for ((name, network) in networks) {
            val adapter = create(name)
            // Each assertion names the adapter, so a failure shows which class broke.
            assertEquals(name, network, adapter.adNetwork)
            val heard = mutableListOf<MaxAdapterError>()
            // A banner load with a null activity answers through the callback with NO_FILL, one
            // error per load.
            adapter.loadAdViewAd(parameters, MaxAdFormat.BANNER, null) { heard += it }
            assertEquals(name, listOf(MaxAdapterError.NO_FILL), heard.map { it.code })
            adapter.onDestroy()
            assertTrue(name, adapter.destroyed)
        }
        // A new Mintegral adapter, so these loads do not come after the destroy in the loop.
        val mintegral = create("MintegralMediationAdapterS")
        val heard = mutableListOf<String>()
        mintegral.loadInterstitialAd(parameters, null) { heard += "interstitial ${it.code}" }
        mintegral.loadRewardedAd(parameters, null) { heard += "rewarded ${it.code}" }
        // Both full-screen loads answer with code 204, in the order they were called.
        assertEquals(listOf("interstitial 204", "rewarded 204"), heard)
    }

    @Test
    fun whatTheBaseThrowsInOnDestroyIsCaughtByTheGuard() {
        val adapter = create("VungleMediationAdapterS")
        // The first destroy, which marks the adapter destroyed.
        adapter.onDestroy()
        // The base throws on a second destroy; the guard keeps it from the SDK that called.
        adapter.onDestroy()
        // Even after the base threw on the second destroy, the adapter still reports destroyed.
        assertTrue(adapter.destroyed)
    }
}
