package logging

import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Switches every logger of the program on or off at once: each AppLogger registers here and
 * follows [level].
 */
class LogController private constructor() {

    private val loggers = CopyOnWriteArrayList<Logger>()

    var level: Level = Level.OFF
        set(value) {
            field = value
            loggers.forEach { it.level = value }
        }

    fun register(logger: Logger): Logger {
        logger.level = level
        loggers += logger
        return logger
    }

    companion object {
        @JvmStatic
        val instance = LogController()
    }
}
