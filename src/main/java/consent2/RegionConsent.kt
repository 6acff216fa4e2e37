/*
 * Decides whether consent applies for the current region, falling back to a provider's applies
 * value and finally to true.
 */
package consent2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import region.RegionInfo
import region.RegionState
import region.RegionValue
import session.AppliesProvider

/**
 * Detected states use the region they carry, and all other states use the stored region. An
 * undecided (null) region waits up to 1000 ms for the first non-null applies value. A timeout or a
 * null result gives true.
 */
suspend fun Pair<AppliesProvider, RegionInfo>.checkRegionConsent(): Boolean {
    val (json, consent) = this
    return when (val state = consent.state.value) {
        RegionState.Unknown,
        RegionState.Detecting,
        is RegionState.Loaded -> regionApplies(consent.getRegion())
        is RegionState.Detected -> regionApplies(state.result.region)
    } ?: withTimeoutOrNull(1000L) {
        json.appliesFlow().filterNotNull().first()
    }?.enabled ?: true
}

// Maps a region by its ordinal to whether consent applies; null leaves it undecided.
fun regionApplies(region: RegionValue): Boolean? {
    // Ordinals outside 0 to 3 throw.
    return when (region.ordinal) {
        1 -> true
        2 -> false
        3, 0 -> null
        else -> throw NoWhenBranchMatchedException()
    }
}
