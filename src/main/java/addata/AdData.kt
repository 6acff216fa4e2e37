package addata

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement

import impression.ImpressionData

/**
 * A Fyber banner's impression, as its adapter records it: the spot ([bidId]) filled at the floor,
 * at [timeStart], within [timeoutMillis].
 */
class AdData(
    place: AdPlacement,
    adUnitConfig: String,
    priceFloor: Double,
    val timeoutMillis: Long,
    timeStart: Long,
    dalvaVelConfig: AdNetwork,
    bidId: String,
) : ImpressionData(place, adUnitConfig, priceFloor, timeStart, timeStart, dalvaVelConfig, bidId)
