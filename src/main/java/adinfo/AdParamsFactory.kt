package adinfo

import impression.ImpressionData

/** The params of the ad shown: its type (banner, interstitial, rewarded) and its network. */
object AdParamsFactory {

    fun create(impression: ImpressionData): AdParams = object : AdParams {
        override fun addToEvent(event: com.lorrafen.analytics.event.Event.Builder) {
            event.putString(impression.placement.name.lowercase(), "type")
            event.putString(impression.network.networkName, "network")
        }
    }
}
