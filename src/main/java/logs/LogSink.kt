package logs

/** Where a log line goes (androidx.room.k_2's kind 5); nothing implements it. */
interface LogSink {
    fun write(line: String)
}
