package analytics

import com.lorrafen.analytics.event.Event

import java.util.logging.Level

import logging.AppLogger

/**
 * Where the program's events go. The services that take them (the event server, Firebase, Adjust,
 * Facebook) are not in the build yet; until they are, each event ends in this log.
 */
object Analytics {

    private val log = AppLogger("Analytics", "com.lorrafen.analytics")

    @JvmStatic
    fun send(event: Event) {
        if (log.enabled) {
            @Suppress("DEPRECATION")
            val params = event.bundle.keySet().sorted().joinToString { "$it=${event.bundle.get(it)}" }
            val targets = if (event.targets.isEmpty()) "" else " to ${event.targets.joinToString()}"
            log.logger.log(Level.INFO, "event ${event.name} {$params}$targets")
        }
    }
}
