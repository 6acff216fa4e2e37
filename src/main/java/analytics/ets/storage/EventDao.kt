package analytics.ets.storage

import ads.callbacks.StateCallback

import analytics.ets.entity.EventEntity

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.SQLiteStatement

/**
 * The table events, in the database file [path], through androidx.sqlite's driver API: one
 * connection, opened at the first use, used by one caller at a time. [onChange] runs after each
 * change of the table, before the next caller's turn.
 */
class EventDao(private val path: String, private val driver: SQLiteDriver) {

    var onChange: () -> Unit = {}

    private val connection: SQLiteConnection by lazy {
        driver.open(path).also {
            it.execute(
                "CREATE TABLE IF NOT EXISTS events (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, " +
                    "params TEXT NOT NULL, immediate_event INTEGER NOT NULL, timestamp INTEGER NOT NULL)"
            )
        }
    }

    /** Adds [event] and gives its row id. */
    fun insert(event: EventEntity): Long = change {
        execute("INSERT INTO events (name, params, immediate_event, timestamp) VALUES (?, ?, ?, ?)",
            event.name, event.params, event.isImmediate, event.timestamp)
        longOf("SELECT last_insert_rowid()")
    }

    fun update(event: EventEntity) = change {
        execute("UPDATE events SET name = ?, params = ?, immediate_event = ?, timestamp = ? WHERE id = ?",
            event.name, event.params, event.isImmediate, event.timestamp, event.id)
    }

    fun delete(event: EventEntity) = change { execute("DELETE FROM events WHERE id = ?", event.id) }

    fun delete(events: List<EventEntity>) = change { events.forEach { execute("DELETE FROM events WHERE id = ?", it.id) } }

    /** Removes the events saved before [cutoffMs] and gives how many there were. */
    fun deleteOlderThan(cutoffMs: Long): Int = change {
        execute("DELETE FROM events WHERE timestamp < ?", cutoffMs)
        longOf("SELECT changes()").toInt()
    }

    /** Marks every immediate event as one for the batches. */
    fun clearImmediate() = change { StateCallback(3).invoke(this) }

    fun getById(id: Long): EventEntity = read {
        rows("SELECT id, name, params, immediate_event, timestamp FROM events WHERE id = ?", id).singleOrNull()
            ?: throw NoSuchElementException("No event $id")
    }

    /** The oldest [size] events that wait for a batch. */
    fun getBatch(size: Int): List<EventEntity> = read {
        rows("SELECT id, name, params, immediate_event, timestamp FROM events WHERE immediate_event = ? ORDER BY id LIMIT ?", false, size)
    }

    fun count(): Int = read { longOf("SELECT COUNT(*) FROM events").toInt() }

    private fun <T> read(block: SQLiteConnection.() -> T): T = synchronized(this) { connection.block() }

    private fun <T> change(block: SQLiteConnection.() -> T): T = synchronized(this) { read(block).also { onChange() } }

    private fun SQLiteConnection.execute(sql: String, vararg args: Any) {
        prepare(sql).use { it.bind(args).step() }
    }

    private fun SQLiteConnection.longOf(sql: String): Long = prepare(sql).use { it.step(); it.getLong(0) }

    private fun SQLiteConnection.rows(sql: String, vararg args: Any): List<EventEntity> = prepare(sql).use {
        it.bind(args)
        generateSequence { if (it.step()) EventEntity(it.getText(1), it.getText(2), it.getLong(0), it.getLong(3) != 0L, it.getLong(4)) else null }
            .toList()
    }

    private fun SQLiteStatement.bind(args: Array<out Any>) = apply {
        args.forEachIndexed { index, arg ->
            when (arg) {
                is String -> bindText(index + 1, arg)
                is Boolean -> bindLong(index + 1, if (arg) 1 else 0)
                else -> bindLong(index + 1, (arg as Number).toLong())
            }
        }
    }
}
