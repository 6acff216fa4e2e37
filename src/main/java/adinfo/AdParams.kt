package adinfo

import eventinfo.EventContributor

/**
 * The params of the ad shown when a stability event happens. The ads module makes them
 * (AdParamsFactory).
 */
interface AdParams : EventContributor
