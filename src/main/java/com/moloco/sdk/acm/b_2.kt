package com.moloco.sdk.acm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import qv.a1_2

/**
 * Hands every entry of both queues to the event processor on [a1_2.c], then empties both queues.
 */
class b_2 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each withContext suspends until its handoff returns, so entries are handed over one at a
        // time in iteration order.
        for (eventData in c_2.i) {
            withContext(a1_2.c, com.moloco.sdk.acm.eventprocessing.f(eventData, c_2.eventProcessor, null))
        }

        for (eventData in c_2.j_2) {
            withContext(a1_2.c, com.moloco.sdk.acm.eventprocessing.d_2(c_2.eventProcessor, eventData, null))
        }

        c_2.i.clear()
        c_2.j_2.clear()
    }

}
