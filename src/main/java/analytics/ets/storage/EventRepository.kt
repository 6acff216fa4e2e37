package analytics.ets.storage

import analytics.ets.entity.EventEntity

import io.reactivex.subjects.BehaviorSubject

/** The stored events, and their count ([counter]) after each change. */
class EventRepository(val dao: EventDao) {

    val counter = Counter()

    class Counter {
        /** The number of stored events, from the first change on. */
        val countSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    }

    init {
        dao.onChange = { counter.countSubject.onNext(dao.count()) }
    }

    fun insert(event: EventEntity): Long = dao.insert(event)

    fun update(event: EventEntity) = dao.update(event)

    /** Removes the events saved before [cutoffMs]; gives how many. */
    fun removeOutdated(cutoffMs: Long): Int = dao.deleteOlderThan(cutoffMs)

    fun clearImmediate() = dao.clearImmediate()

    /** The next batch: the oldest [size] events that are not immediate. */
    fun nextBatch(size: Int): List<EventEntity> = dao.getBatch(size)

    fun delete(events: List<EventEntity>) = dao.delete(events)
}
