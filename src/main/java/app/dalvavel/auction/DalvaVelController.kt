package app.dalvavel.auction

import adsconfig.AdsConfig

import android.app.Activity

import com.lorrafen.ads.BidPrice

/**
 * The post-bid ("DalvaVel") auction of a placement: the post-bid networks are asked for an ad that
 * beats [price], the mediator's, and the best one wins.
 */
internal interface DalvaVelController {

    suspend fun runAuction(activity: Activity, adConfig: AdsConfig, price: BidPrice): AuctionResult
}
