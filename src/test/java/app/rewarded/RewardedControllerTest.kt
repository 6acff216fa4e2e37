/*
 * Runs the rewarded controller under Robolectric with a config whose ads section is rewritten for
 * each test, then checks which ad ends up cached, what the analytics log recorded and what the ad
 * reports once shown. Every test first calls startAds, which boots the program and the ads module
 * and retires the module's own rewarded controller. Most tests then build a fresh controller with
 * controller(), with pangleAuction() as the post-bid step or with none. The Pangle bid is always
 * the mediator's price plus 1. A show is finished by building the activity the program started,
 * with adScreen(), and tapping its close view.
 */
package app.rewarded

import adloading.AdResult

import ads.admob.rewarded.AdMobAdapter
import ads.admob.rewarded.RewardedLoader
import ads.pangle.rewarded.PangleRewardedAdapter
import ads.pangle.rewarded.PangleRewardedLoader

import adscreen.AdScreenActivity

import admanagersdk.AdManagerWrapper

import adsconfig.AdsConfig

import android.app.Activity
import android.os.Looper
import android.view.View

import app.dalvavel.auction.AuctionResult
import app.dalvavel.auction.DalvaVelController

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.AdsComponent
import com.lorrafen.ads.BidPrice
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.lorrafen.unity.ActivityProvider

import controllerdi.ControllerDi

import core.Ad

import dalvavel.DalvaVelParams

import time.TimeProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import lifecycleapi.AnalyticsHub

import mediator.MediatorConfigurator

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import panglesdk.PangleWrapper

import providerdi.PlacementDi
import providerdi.ProviderDi

import testing.AnalyticsEvents
import testing.idleMain
import testing.startProgramWithConfig
import testing.waitFor

import java.time.Duration

/** The rewarded controller's load (mediator, then the post-bid auction) and its ads, the post-bid networks' among them. */
@RunWith(RobolectricTestRunner::class)
class RewardedControllerTest {

    /**
     * Collects the analytics events under this name between start() and stop(); the tests read its
     * events list to see what the mediator step reported.
     */
    private val log = AnalyticsEvents("com.lorrafen.ads.Rewarded")

    /**
     * The plain host activity, set up in startAds; the background-time test pauses and restarts it
     * to move the app out of and back into the foreground.
     */
    private lateinit var game: ActivityController<Activity>

    @Before
    fun startLog() = log.start()

    @After
    fun stopLog() = log.stop()

    /** Starts the program and the ads module with MAX serving rewarded ads when [mediated], Pangle and Google Ad Manager after it. */
    private fun startAds(mediated: Boolean) {
        // With mediated false, MAX's rewarded unit "r" is disabled, so the mediator step fails
        // with no fill and the post-bid auction runs with no price. Pangle and valneVia each have
        // their dalvaVel rewarded part enabled.
        val ads = """{"max":{"enabled":true,"rewarded":{"enabled":$mediated,"adUnitId":"r"}},
            "pangle":{"enabled":true,"dalvaVel":{"rewarded":{"enabled":true}}},"valneVia":{"enabled":true,"dalvaVel":{"rewarded":{"enabled":true}}}}"""
        val config = RuntimeEnvironment.getApplication().assets.open("config").bufferedReader().use { it.readText() }
        // The pattern only matches when the ads section and the file's closing brace sit on the
        // last line, because . does not cross newlines. If nothing matches, the program starts
        // with the asset's config unchanged.
        startProgramWithConfig(config.replace(Regex("\"ads\":\\{.*\\}\\}$"), "\"ads\":$ads}"))
        game = Robolectric.buildActivity(Activity::class.java).setup()
        AdsComponent.instance.init(false)
        // The module's own controller is done with, so that the tests' controllers alone load MAX's ad.
        AdsComponent.instance.adsManager!!.rewarded?.let { rewarded ->
            waitFor { rewarded.isCached("shop") }
            // Clearing only after the module's controller has cached its shop ad means its load
            // has finished, so that load cannot fill the cache this test's controller checks.
            rewarded.clear()
        }
    }

    private val controllerDi = object : ControllerDi {
        // The TimeProvider doubles as the dispatcher, and its now() stamps each Pangle request in
        // pangleAuction.
        override val dispatcher = TimeProvider()
    }

    /**
     * Builds a new ProviderDi on each call, pairing the shared controllerDi with the session
     * tracker.
     */
    private fun providerDi() = ProviderDi(controllerDi, AnalyticsHub.get().sessionTracker)

    /** An auction with one post-bid network, Pangle, which it asks for an ad at 1 above the mediator's price. */
    private fun pangleAuction() = object : DalvaVelController {
        // The bucket's price is the mediator's price plus 1. For example, MAX at 2.0 gives a
        // request at 3.0, and no mediator ad (price 0) gives 1.0; these are the two prices the
        // tests assert.
        override suspend fun runAuction(activity: Activity, adConfig: AdsConfig, price: BidPrice): AuctionResult {
            val loader = PangleRewardedLoader(PlacementDi(AdPlacement.REWARDED, providerDi()))
            loader.adapter = PangleRewardedAdapter(PangleWrapper(AdsComponent.instance.configManager))
            val bucket = BidPrice(price.price + 1) to "pangle-${price.price + 1}"
            // Success keeps the loaded ad and the price the loader returned, and a failure passes
            // only its message on to the auction result.
            return when (val result = loader.requestAd(bucket, DalvaVelParams("r", activity), controllerDi.dispatcher.now())) {
                is AdResult.Success -> AuctionResult.Success(result.ad as Ad, result.price)
                is AdResult.Failure -> AuctionResult.Failure(result.message)
            }
        }
    }

    /**
     * A null auction leaves the mediator as the only source. tmax sets the mediator's time limit
     * in milliseconds and defaults to the controller's own TMAX_MS.
     */
    private fun controller(auction: DalvaVelController?, tmax: Long = RewardedControllerImpl.TMAX_MS) = RewardedControllerImpl(
        ActivityProvider,
        RewardedControllerImpl.Di(AdsComponent.instance.configManager, AnalyticsHub.get().sessionTracker),
        RewardedControllerImpl.Mediator(MaxRewardedMediator()),
        MediatorConfigurator(MediatorConfigurator.Config(true, tmax)),
        auction
    )

    /** The ad's screen that the program started, started as Android does. */
    private fun adScreen(): ActivityController<AdScreenActivity> = Robolectric.buildActivity(
        AdScreenActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    ).setup()

    /**
     * Finishes a show by clicking the view tagged "close" in the ad screen's window.
     */
    private fun ActivityController<AdScreenActivity>.tapClose() {
        get().window.decorView.findViewWithTag<View>("close").performClick()
        // Runs the main-thread work the click posted, so the close has been handled when the
        // caller goes on.
        idleMain()
    }

    @Test
    fun thePostBidAdThatBeatsTheMediatorsPriceIsTheOneShown() {
        startAds(mediated = true)
        val rewarded = controller(pangleAuction())
        // Records every state the controller emits from here on, through the load, the show and
        // the start of the next load.
        val states = mutableListOf<Int>()
        rewarded.stateFlow.subscribe { states += it }
        rewarded.loadNextAd()
        waitFor { rewarded.isAvailable("shop") }

        val ad = rewarded.cachedAd as RewardedImpl
        // MAX's ad paid 2.0 (CPM): Pangle's at 3.0 won.
        assertEquals(AdNetwork.TikTok, ad.info.network)
        assertEquals(3.0, ad.info.adPrice, 0.0)
        // This log line shows that MAX did fill, at 2.0, so Pangle's ad won on price and not
        // because the mediator step was empty.
        assertTrue(log.events.any { it.startsWith("Mediator finished with Success(applovin REWARDED ad") })
        assertTrue(rewarded.show("shop"))
        adScreen().tapClose()
        // Six states are needed: the controller begins its next load after the close, and the
        // state that load emits is the last one in the expected list.
        waitFor { states.size >= 6 }
        // ...then the next ad loads
        assertEquals(listOf(0, 1, 2, 4, 5, 0), states.take(6))
    }

    @Test
    fun withoutTheMediatorsAdThePostBidAuctionStillRunsFromNoPrice() {
        startAds(mediated = false)
        val rewarded = controller(pangleAuction())
        rewarded.loadNextAd()
        waitFor { rewarded.isAvailable("shop") }

        // The mediator's failure text names the disabled unit "r".
        assertTrue(log.events.any { it.startsWith("Mediator finished with Failure(No fill for ad unit r)") })
        // With no mediator price, the auction starts from 0, so Pangle is asked at 0 + 1 = 1.0.
        assertEquals(1.0, (rewarded.cachedAd as RewardedImpl).info.adPrice, 0.0)
    }

    @Test
    fun aMediatorPastItsTimeLimitFailsWithTmaxAndTheShowIsRefused() {
        startAds(mediated = true)
        // No post-bid auction, and a 200 ms limit that the 1500 ms sleep below is sure to pass.
        val rewarded = controller(null, tmax = 200)
        rewarded.loadNextAd()
        // MAX answers on the main thread, which does not run meanwhile.
        Thread.sleep(1500)
        // Only now does MAX's answer reach the controller, after the limit has already failed the
        // mediator step, so that answer cannot fill the cache.
        idleMain()

        // The events list is the failure message, so a failing run shows what was logged instead.
        assertTrue(log.events.toString(), log.events.contains("Mediator finished with Failure(tmax)"))
        assertFalse(rewarded.isCached("shop"))
        assertFalse(rewarded.show("shop"))
        // The controller's current state is 0, the same state the first test's list starts and
        // ends with.
        assertEquals(0, rewarded.stateFlow.blockingFirst())
        rewarded.clear()
    }

    @Test
    fun theTimeTheAppSpendsInTheBackgroundWhileTheAdShowsIsCounted() {
        startAds(mediated = true)
        val rewarded = controller(null)
        rewarded.loadNextAd()
        waitFor { rewarded.isAvailable("shop") }
        val ad = rewarded.cachedAd as RewardedImpl
        rewarded.show("shop")
        val screen = adScreen()
        // The user leaves the app for 3 s while the ad shows, then comes back.
        Thread.sleep(300)
        // Stopping both the ad screen and the game puts the whole app in the background. The ad's
        // appState then reaches 100, and it reaches 101 once the game starts again.
        screen.pause().stop()
        game.pause().stop()
        waitFor { ad.appState == 100 }
        // Advances the main looper's clock by exactly 3 s while the app is in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        game.start()
        waitFor { ad.appState == 101 }

        // Exactly 3000, so the real 300 ms sleep before the stop is not counted. Only the 3 s by
        // which the looper's clock was advanced counts.
        assertEquals(3000L, ad.backgroundTime)
    }

    @Test
    fun googleAdManagersPostBidAdComesFromItsPricePointsAdUnitAndReportsItsReward() {
        startAds(mediated = true)
        val loader = RewardedLoader(PlacementDi(AdPlacement.REWARDED, providerDi()))
        loader.adapter = AdMobAdapter(AdManagerWrapper(AdsComponent.instance.configManager))
        val activity = game.get()
        // Runs requestAd off the main thread on Dispatchers.Default, polls until the Deferred
        // completes, then returns its result (getCompleted rethrows if the request threw). The 0
        // is the request time passed to the loader.
        fun request(bucket: Pair<BidPrice, String>?) = CoroutineScope(Dispatchers.Default).async {
            loader.requestAd(bucket, DalvaVelParams("r", activity), 0)
        }.also { result -> waitFor { result.isCompleted } }.getCompleted()

        // Without a price point there is no ad unit to ask.
        assertEquals("Failure(: Unable to serve ad due to missing adUnit.)", request(null).toString())
        // A price point of 4.0 labelled "gam-4". The label becomes the ad's network placement,
        // checked below.
        val ad = (request(BidPrice(4.0) to "gam-4") as AdResult.Success).ad as RewardedImpl
        assertEquals(AdNetwork.ValneViaDalvaVel, ad.info.network)
        assertEquals("gam-4", ad.info.networkPlacement)
        assertNotNull(ad.info.adCreativeId)
        val states = mutableListOf<Int>()
        ad.states.subscribe { states += it }
        assertTrue(ad.show(activity, "shop"))
        adScreen().tapClose()

        // Shown, the reward, closed; shown once only.
        assertEquals(listOf(3, 6, 7), states)
        // After the one close, the same ad refuses a second show.
        assertFalse(ad.show(activity, "shop"))
    }
}
