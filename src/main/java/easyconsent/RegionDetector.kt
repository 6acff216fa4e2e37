package easyconsent

import privacy.PrivacyStore

import region.RegionInfo
import region.RegionValue

/**
 * What the consent engine reads of the easy consent ([store]), and the region it falls back to
 * when none could be detected.
 */
class RegionDetector(private val store: PrivacyStore, private val regions: RegionInfo) {

    fun getValue(): EasyConsentValue = store.getValue()

    fun isAccepted(): Boolean = getValue() == EasyConsentValue.ACCEPTED

    fun applyFallbackRegion() = regions.applyFallback(RegionValue.EU)
}
