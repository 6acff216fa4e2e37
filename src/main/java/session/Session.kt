package session

/**
 * One session: its [id] (counting up from 1 across launches) and [state] (101 started, 102
 * may_stop, 103 merged, 104 stopped).
 */
data class Session(val id: Int, val state: Int)
