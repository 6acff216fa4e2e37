/*
 * Dispatches one untyped argument to a callback chosen by the mode fixed at construction. Each
 * branch casts the argument to the type it expects and returns the result, so a mode paired with
 * the wrong argument type fails with ClassCastException.
 */
package com.renlarix.sdk

import com.renlarix.sdk.network.model.AdmMediaType
import java.util.logging.Level
import region.Region
import syncmodel.SyncRequestDto as SyncRequestDto
import syncmodel.SyncState as SyncState
import synclog.SyncLoggerHolder as SyncLog

/**
 * Several small callbacks in one class; [mode] picks the one that runs.
 */
class a_2(@JvmField val mode: Int) : callbacks.Callback1 {

    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun invoke(p1: Any?): Any? = when (mode) {
0 -> AdController.d(p1 as AdmMediaType)
1 -> run {
                val lat = p1 as Boolean
                val logger = SyncLog.logger
                val level = Level.CONFIG
                if (logger.enabled) {
                    logger.logger.log(level, "[Sync] lat change detected, lat=$lat")
                }
            }
2 -> run {
                // Mode 2 maps a region and a consent flag to a boolean. GLOBAL gives true and EU
                // gives false whatever the flag, while the other two regions return the flag, so
                // (NON_EU, false) yields false.
                val (changeState, consent) = p1 as Pair<Region, Boolean>
                when (changeState) {
            Region.GLOBAL -> true
            Region.EU -> false
            Region.GLOBAL_EXCLUDING_EU, Region.NON_EU -> consent
        }
            }
else -> run {
                val it = p1 as SyncState
                it as SyncRequestDto
            }
}
}
