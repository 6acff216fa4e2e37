/*
 * Runs the rewarded post-bid auction and turns its winner into an AuctionResult. create builds one
 * bidding provider per network adapter and wraps each in a loader. It then hands both loaders,
 * together with the shared config di, to DalvaVelAuction. runAuction runs that auction once for
 * each mediator result.
 */
package app.rewarded

import adapters.NetworkAdapter

import adloading.LoadParams

import admanagersdk.AdManagerWrapper

import ads.admob.rewarded.AdMobAdapter
import ads.admob.rewarded.RewardedLoader
import ads.bidding.provider.BiddingAdapterProvider
import ads.pangle.rewarded.PangleRewardedAdapter
import ads.pangle.rewarded.PangleRewardedLoader

import adsconfig.AdsConfig
import adsconfig.ConfigManager

import android.app.Activity

import app.dalvavel.auction.AuctionResult
import app.dalvavel.auction.DalvaVelAuction
import app.dalvavel.auction.DalvaVelController

import ceiling.PriceCeiling

import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.BidPrice

import controllerdi.ConfigControllerDi

import core.Ad

import dalvavel.DalvaVelParams

import lifecycleapi.AnalyticsHub

import panglesdk.PangleWrapper

import providerdi.PlacementDi
import providerdi.ProviderDi

import revenue.RevenueConfig

/**
 * The rewarded ads' post-bid auction over Google Ad Manager's and Pangle's loaders (their units by
 * price: the config's valneVia and pangle dalvaVel.rewarded), asked above MAX's price; without MAX's
 * ad, at the config's floor.
 */
internal class RewardedDalvaVelController(private val auction: DalvaVelAuction<Ad, LoadParams>) : DalvaVelController {

    override suspend fun runAuction(activity: Activity, adConfig: AdsConfig, price: BidPrice): AuctionResult {
        val params = DalvaVelParams(adConfig.max.adUnitId(AdPlacement.REWARDED), activity)
        // A price of zero or less becomes null. So a mediator failure, which
        // RewardedControllerImpl reports as BidPrice(0.0), runs the auction with no price to beat.
        val winner = auction.run(price.takeIf { it.price > 0 }, params)
        // A null winner becomes a Failure; otherwise the winner's ad and price are returned.
        return if (winner == null) AuctionResult.Failure("No post-bid ad") else AuctionResult.Success(winner.ad, winner.price)
    }

    companion object {

        fun create(configManager: ConfigManager): RewardedDalvaVelController {
            val di = ConfigControllerDi(configManager, AdPlacement.REWARDED)
            val sessions = AnalyticsHub.get().sessionTracker
            // Each loader gets its own placement di, whose bidding provider wraps that loader's
            // adapter and shares the config di, the session tracker and the dispatcher.
            fun placementDi(adapter: NetworkAdapter) = PlacementDi(
                AdPlacement.REWARDED,
                ProviderDi(BiddingAdapterProvider(adapter, RevenueConfig(), ProviderDi(di, sessions), PriceCeiling(), di.dispatcher), sessions)
            )
            val gamAdapter = AdMobAdapter(AdManagerWrapper(configManager))
            val pangleAdapter = PangleRewardedAdapter(PangleWrapper(configManager))
            // Each loader is also given the same adapter instance that its provider wraps.
            val loaders = setOf(
                RewardedLoader(placementDi(gamAdapter)).apply { adapter = gamAdapter },
                PangleRewardedLoader(placementDi(pangleAdapter)).apply { adapter = pangleAdapter }
            )
            return RewardedDalvaVelController(DalvaVelAuction.create(AdPlacement.REWARDED, configManager, di, loaders))
        }
    }
}
