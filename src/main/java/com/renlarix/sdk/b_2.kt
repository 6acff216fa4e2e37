package com.renlarix.sdk

import com.amazon.aps.ads.util.adview.f
import com.lorrafen.ads.fragmentation.AmazonFragment
import com.renlarix.sdk.network.model.AdmMediaType
import consent2.ConsentInfo
import reporting.Reporter
import reportinggate.ReportingGate

/**
 * Several small callbacks in one class; [mode] picks the one that runs.
 */
class b_2(@JvmField val mode: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST", "unused_parameter")
    override fun invoke(p1: Any?): Any? = when (mode) {
0 -> AdController.b(p1 as AdmMediaType)
// Codes 0 to 4 name a state; any other value, negatives included, gives "UNKNOWN".
1 -> when (p1 as Int) {
            0 -> "idle"
            1 -> "cached"
            2 -> "shown"
            3 -> "clicked"
            4 -> "closed"
            else -> "UNKNOWN"
        }
2 -> run {
                val token = p1 as String
                // Forwarded to the reporter's worker only once the gate is enabled
                if (ReportingGate.enabled.get()) {
                    // The gate is read on each call, so a token that arrives while it is off is
                    // dropped, not kept for later.
                    val core = Reporter.getInstance().core
                    core.workers.worker.submit(f(7, core, token))
                }
            }
else -> AmazonFragment.mapConsentInfo(p1 as ConsentInfo)
}
}
