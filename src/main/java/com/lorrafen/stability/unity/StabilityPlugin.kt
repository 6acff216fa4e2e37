/*
 * Reports free disk space in bytes from the shared StabilityService's disk info.
 */
package com.lorrafen.stability.unity

import stability.StabilityService

object StabilityPlugin {

    @JvmField
    val stability: StabilityService = StabilityService.instance

    @JvmStatic
    fun GetAvailableDiskMemoryBytes(): Long {
        return stability.getDiskInfo().availableBytes
    }
}
