/*
 * Holds a DeviceInfo, its optional Attribution and the provider that supplies attribution data.
 */
package app.device2

import app.attribution.AttributionDataProvider
import app.data.Attribution

class DeviceAttribution(
    val deviceInfo: DeviceInfo,
    val attribution: Attribution?,
    val attributionDataProvider: AttributionDataProvider
)
