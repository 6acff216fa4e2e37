package app.region

import configstate.ConfigStateProvider
import regionstate.LatStateProvider
import regionstate.RegionSourceProvider

/**
 * Bundles the three region-related providers so they can be passed as one value.
 */
internal class RegionStateHolder(
    val configStateProvider: ConfigStateProvider,
    val regionSourceProvider: RegionSourceProvider,
    val latStateProvider: LatStateProvider
)
