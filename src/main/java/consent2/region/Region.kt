package consent2.region

/** The device's region, under the name the consent lambdas give it. */
typealias Region = region.RegionValue
