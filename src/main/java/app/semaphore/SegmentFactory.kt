/*
 * Provides the function that creates a new SemaphoreSegment linked to its previous segment, with a
 * pointer count of zero.
 */
package app.semaphore

internal object SegmentFactory {

    val CREATE_SEGMENT: (id: Long, prev: SemaphoreSegment?) -> SemaphoreSegment =
        { id, prev -> SemaphoreSegment(id, prev, 0) }

}
