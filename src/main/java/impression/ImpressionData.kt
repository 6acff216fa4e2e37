package impression

import app.impression.ImpressionId

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement

/**
 * A loaded ad's impression: its placement, the game's placement it was asked for
 * ([externalAdPlacement]), its price ([cpm], USD, also read as [revenue]), when it was asked for
 * and loaded, the [network] that served it ([dalvaVel]) and the network's ad unit ([placementId]).
 */
open class ImpressionData(
    val placement: AdPlacement,
    val externalAdPlacement: String,
    val cpm: Double,
    val requestedTime: Long,
    val loadedTime: Long,
    dalvaVel: AdNetwork,
    val placementId: String,
) {

    val network: AdNetwork = dalvaVel

    val revenue: Double
        get() = cpm

    val id = ImpressionId()

    override fun toString(): String = "$network $placementId (cpm $cpm)"
}
