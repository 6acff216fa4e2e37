/*
 * A segment of SEGMENT_SIZE atomic slots linked to its predecessor.
 */
package app.semaphore

import java.util.concurrent.atomic.AtomicReferenceArray
import vv.a0_2

internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : a0_2<SemaphoreSegment>(id, prev, pointers) {

    val slots = AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    override fun f(): Int = SEGMENT_SIZE

    /**
     * Cancelling the entry at an index writes CANCELLED into that slot before calling h().
     */
    override fun g(index: Int, context: wu.h) {
        slots.set(index, CANCELLED)
        h()
    }

    override fun toString(): String = "SemaphoreSegment[id=$c, hashCode=${hashCode()}]"
}
