package app.config

import android.content.Context

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The spent-time store: the seconds spent in sessions so far, kept in 10 s steps across launches.
 * [observeSpentTime] gives each value that [store] stores.
 */
class SpentTimeStore(context: Context) {

    private val prefs = context.getSharedPreferences("spent_time", Context.MODE_PRIVATE)

    private val stored = PublishSubject.create<Long>().toSerialized()

    /** The seconds stored so far. */
    fun seconds(): Long = prefs.getLong("seconds", 0L)

    /** Stores [seconds] and hands it to the observers. */
    fun store(seconds: Long) {
        prefs.edit().putLong("seconds", seconds).apply()
        stored.onNext(seconds)
    }

    fun observeSpentTime(): Observable<Long> = stored.hide()
}
