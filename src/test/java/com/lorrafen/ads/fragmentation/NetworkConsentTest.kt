/*
 * Checks how the ad network fragments turn consent into each SDK's privacy settings. The first
 * fragment's isPersonalized is checked on six combinations of GDPR, CCPA, US privacy string and
 * consent value. The registry's onConsent, given two CCPA consents, must set every listed SDK's
 * do-not-sell flag at once, while Fyber's GDPR consent waits for onMediatorStarted and then takes
 * only the latest consent string.
 */
package com.lorrafen.ads.fragmentation

import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.ironsource.mediationsdk.IronSource
import com.lorrafen.ads.Mediator
import com.moloco.sdk.publisher.privacy.MolocoPrivacy
import com.ogury.sdk.Ogury

import consent2.ConsentInfo

import eprivacy.UsPrivacyValue

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkConsentTest {

    /**
     * One registry is made for each test instance, over the application and the default mediator.
     */
    private val networks = BaseAdNetworkFragment.Registry(RuntimeEnvironment.getApplication(), Mediator.Default)

    @Test
    fun personalisationFollowsTheConsentWhereTheGdprAppliesAndTheOptOutWhereTheCcpaDoes() {
        val fragment = networks.fragments.first()
        fun personalized(gdpr: Boolean, ccpa: Boolean, usPrivacy: String, consent: UsPrivacyValue) =
            fragment.isPersonalized(ConsentInfo(gdpr, ccpa, "", usPrivacy, consent))
        // Under GDPR, personalisation follows the consent value, so UNKNOWN gives false and
        // ACCEPTED gives true. Under CCPA, it follows the US privacy string: 1YNN gives true and
        // 1YYN gives false. An empty string with REJECTED gives false, and with neither law
        // applying the result is true even with REJECTED.
        assertEquals(
            listOf(false, true, true, false, false, true),
            listOf(
                personalized(true, false, "", UsPrivacyValue.UNKNOWN),
                personalized(true, false, "", UsPrivacyValue.ACCEPTED),
                personalized(false, true, "1YNN", UsPrivacyValue.UNKNOWN),
                personalized(false, true, "1YYN", UsPrivacyValue.UNKNOWN),
                personalized(false, true, "", UsPrivacyValue.REJECTED),
                personalized(false, false, "", UsPrivacyValue.REJECTED)
            )
        )
    }

    @Test
    fun underTheCcpaAnOptOutReachesEachNetworkAndConsentWaitsForTheStartWhereItMust() {
        // Set to null first, so the assertion below can show that nothing reached Fyber before the
        // start.
        InneractiveAdManager.gdprConsentString = null
        networks.onConsent(ConsentInfo(false, true, "first", "1YNN", UsPrivacyValue.UNKNOWN))
        // The later consent carries the opt-out 1YYN, and every do-not-sell flag checked below
        // follows it.
        networks.onConsent(ConsentInfo(false, true, "second", "1YYN", UsPrivacyValue.UNKNOWN))
        assertEquals("true", IronSource.metaData["do_not_sell"])
        assertEquals(true, MolocoPrivacy.settings.isDoNotSell)
        assertEquals(true, Ogury.privacyData["us_optout"])
        // Pangle's flag is an int, and 1 is the value it holds after the opt-out.
        assertEquals(1, PAGConfig.doNotSell)
        // Fyber takes consent once started, and only the latest.
        assertNull(InneractiveAdManager.gdprConsentString)
        // Only after the mediator starts does Fyber get a consent string, and it gets the second
        // one, not the first.
        networks.onMediatorStarted()
        assertEquals("second", InneractiveAdManager.gdprConsentString)
        // Fyber's consent flag is false, matching the opt-out in the latest consent.
        assertEquals(false, InneractiveAdManager.gdprConsent)
    }
}
