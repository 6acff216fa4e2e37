package app.config

import android.content.Context

import io.reactivex.subjects.PublishSubject

/**
 * The spent-time store: the seconds spent in sessions so far, kept in 10 s steps across launches.
 * [observeSpentTime] gives each value that [delay] stores.
 */
class SessionState(context: Context) {

    private val prefs = context.getSharedPreferences("spent_time", Context.MODE_PRIVATE)

    private val stored = PublishSubject.create<Long>().toSerialized()

    /** The seconds stored so far. */
    fun process10s(): Long = prefs.getLong("seconds", 0L)

    /** Stores [seconds] and hands it to the observers. */
    fun delay(seconds: Long) {
        prefs.edit().putLong("seconds", seconds).apply()
        stored.onNext(seconds)
    }

    fun observeSpentTime(): ot.j<Long> = ot.j(stored)
}
