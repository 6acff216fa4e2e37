package consent.callbacks

import com.adjust.sdk.AdjustAttribution

/** Told of each new Adjust attribution. */
fun interface AttributionTracker {
    fun onAttribution(attribution: AdjustAttribution)
}
