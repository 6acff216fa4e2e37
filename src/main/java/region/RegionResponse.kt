package region

/** The consent server's answer to a region request. */
data class RegionResponse(val region: RegionValue)
