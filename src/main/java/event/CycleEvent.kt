package event

import com.lorrafen.ads.AdDeliveryType
import com.lorrafen.ads.AdPlacement

/** What a load cycle reports of itself. */
interface CycleEvent

/** A load cycle's step began ([adType]: the mediator's or post-bid's; none: the cycle ended) for request [requestId]. */
data class LoadCycleEvent(val placement: AdPlacement, val adType: AdDeliveryType? = null, val requestId: String) : CycleEvent
