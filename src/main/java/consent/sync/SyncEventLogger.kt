/*
 * Both kinds ignore their input and return Unit without logging.
 */
package consent.sync

class SyncEventLogger(val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> Unit
        else -> Unit
    }
}
