/*
 * Bundles a config provider, a region source and a LatProviderImpl into one value whose references
 * cannot be reassigned.
 */
package app.region

import app.config2.ConfigProvider as ConfigStateProvider
import consent.LatProviderImpl as LatStateProvider
import region.RegionInfo as RegionSourceProvider

class RegionStateHolder(
    val configStateProvider: ConfigStateProvider,
    val regionSourceProvider: RegionSourceProvider,
    val latStateProvider: LatStateProvider
)
