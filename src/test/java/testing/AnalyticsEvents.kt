package testing

import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

import logging.LogController

/**
 * The events that analytics.Analytics sends (its log, one message each), or the messages of
 * another of the program's loggers, from [start] to [stop]; logging is on meanwhile.
 */
class AnalyticsEvents(loggerName: String = "com.lorrafen.analytics.Analytics") : Handler() {

    val events: MutableList<String> = CopyOnWriteArrayList<String>()

    private val analyticsLog = Logger.getLogger(loggerName)

    fun start() {
        LogController.instance.level = Level.ALL
        analyticsLog.addHandler(this)
    }

    fun stop() {
        analyticsLog.removeHandler(this)
        LogController.instance.level = Level.OFF
    }

    override fun publish(record: LogRecord) {
        events += record.message
    }

    override fun flush() = Unit

    override fun close() = Unit
}
