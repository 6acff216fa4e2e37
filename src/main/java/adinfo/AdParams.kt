package adinfo

import eventinfo.EventContributor

/**
 * The params of the ad shown when a stability event happens. The ads module makes them
 * (AdParamsFactory); it is not in the build yet, so no event has them.
 */
interface AdParams : EventContributor
