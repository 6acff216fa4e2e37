package device

import region.RegionValue

/** The device's region, as the ad preferences' list is made for it. */
data class DeviceRegion(val region: RegionValue)
