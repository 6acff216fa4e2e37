package app.banner.cycle

import app.banner.BannerMediatorParams
import app.banner.BannerResult

import banner.BaseBannerAd

import cache.SlotData

import time.TimeProvider

import floor.CustomFloor

/** The cycle's mediator step: the mediator loads a banner for the cycle's placement, and the cycle hears of it. */
internal suspend fun mediatorCoroutine(controller: BannerLoadCycle) {
    val params = BannerMediatorParams(CustomFloor(null), controller.loadConfig.mediator, controller.placement)
    when (val result = controller.mediator.loadBanner(controller.request, params)) {
        is BannerResult.BannerSuccess -> controller.onMediatorResult(ad = result.loadedAd)
        is BannerResult.BannerError -> controller.onMediatorResult(error = result.error)
        is BannerResult.BannerUnrecoverableError -> controller.onMediatorResult(error = result.error)
    }
}

/** The post-bid winner, as its slot keeps it: network, price and ad unit, when it won. */
internal fun BaseBannerAd.toSlotData(timer: TimeProvider): SlotData =
    getImpressionData().let { SlotData(it.network, it.cpm, it.placementId, timer.now()) }
