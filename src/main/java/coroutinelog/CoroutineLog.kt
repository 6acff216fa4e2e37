package coroutinelog

import logging.AppLogger

/**
 * The logger of the shared coroutine scopes.
 */
object CoroutineLog {

    @JvmField
    val logger = AppLogger("CoroutineLog", "com.lorrafen.coroutines")
}
