/*
 * Shared semaphore constants: the spin-cycle and segment-size settings come from e0_2.b, and the
 * d0_2 markers name the states stored in segment slots.
 */
package app.semaphore

import vv.d0_2
import vv.e0_2

@JvmField
val MAX_SPIN_CYCLES = e0_2.b(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles")
@JvmField
val PERMIT = d0_2("PERMIT")
@JvmField
val TAKEN = d0_2("TAKEN")
@JvmField
val BROKEN = d0_2("BROKEN")
@JvmField
val CANCELLED = d0_2("CANCELLED")

@JvmField
val SEGMENT_SIZE = e0_2.b(16, 12, "kotlinx.coroutines.semaphore.segmentSize")
