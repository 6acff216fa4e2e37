package coroutinelog

import logging.AppLogger

/**
 * The logger of the shared coroutine scopes.
 */
object CoroutineLog {

    @JvmField
    val logger = AppLogger("CoroutineLog", "com.lorrafen.coroutines")

    /** The same, under the name other callers read. */
    val log: AppLogger
        get() = logger
}
