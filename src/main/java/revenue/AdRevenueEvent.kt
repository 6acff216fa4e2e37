package revenue

import android.os.Bundle

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement
import com.lorrafen.ads.adTypeName
import com.lorrafen.analytics.event.Event

/**
 * The revenue of one ad impression: [revenue] in [currency], the network that paid it and its own
 * placement, the game's placement and the ad type; [token] names it at the analytics services and
 * [bundle] holds the params of its own.
 */
class AdRevenueEvent(
    override val type: RevenueEvent.Type,
    val token: String,
    val bundle: Bundle,
    val revenue: Double,
    val currency: String,
    val network: String,
    val networkPlacement: String,
    val placement: String,
    val adType: String
) : RevenueEvent {

    /**
     * A banner's real-time revenue (USD) paid through [network]'s mediation, by the ad source
     * [adSource] (kept in the params as adSource) under its instance [adSourceInstance]; the game's
     * placement is not known there.
     */
    constructor(network: AdNetwork, revenue: Double, adSource: String, adSourceInstance: String) : this(
        RevenueEvent.Type.REAL_TIME_REVENUE, "adjust_revenue_token", Bundle().apply { putString("adSource", adSource) },
        revenue, "USD", network.networkName, adSourceInstance, "", adTypeName(AdPlacement.BANNER)
    )

    /** The event that the analytics services get. */
    fun toEvent(): Event = Event(token, Bundle(bundle).apply {
        putString("type", type.name.lowercase())
        putDouble("revenue", revenue)
        putString("currency", currency)
        putString("networkName", network)
        putString("networkPlacement", networkPlacement)
        putString("placement", placement)
        putString("adType", adType)
    })
}
