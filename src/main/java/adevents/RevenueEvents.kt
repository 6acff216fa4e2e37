package adevents

import adformats.AdFormat

import adtracking.AdTracker

import com.applovin.mediation.MaxAd
import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.adTypeName

import android.os.Bundle

import revenue.AdRevenueEvent
import revenue.RevenueEvent

/** The revenue events of MAX's ads. */
class RevenueEvents private constructor() {

    object Factory {

        /**
         * The real-time revenue event (adjust_revenue_token, in USD, as the interstitial's) of one
         * impression of [maxAd], shown at the game's [placementName] as a [placement] ad.
         */
        @JvmStatic
        fun create(
            maxAd: MaxAd,
            placement: AdPlacement,
            tracker: AdTracker,
            time: Long,
            duration: Long,
            format: AdFormat,
            placementName: String,
        ): AdRevenueEvent = AdRevenueEvent(
            RevenueEvent.Type.REAL_TIME_REVENUE,
            "adjust_revenue_token",
            Bundle(),
            maxAd.revenue,
            "USD",
            maxAd.networkName.lowercase(),
            maxAd.adUnitId,
            placementName,
            adTypeName(placement)
        )
    }
}
