package app.dalvavel.auction

import app.dalvavel.pound.PoundConfig

import bidding.DalvaVelLoaderFactory

import settings.RequestSettings

/** A placement's post-bid auction from the ads config: the price asked without the mediator's, the pounding, the requests. */
internal data class AuctionSettings(
    val floor: Double = 0.0,
    val pound: PoundConfig = PoundConfig(),
    val request: RequestSettings = RequestSettings(),
) : DalvaVelLoaderFactory.Config {

    override fun getPriceFloor(): Double = floor

    override fun getAuctionSettings(): PoundConfig = pound
}
