package revenue

import android.os.Bundle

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
