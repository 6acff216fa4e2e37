package eventslog

import logging.AppLogger

/** The analytics events dispatcher's logger. */
object EventsLog : AppLogger("Events", "com.lorrafen.analytics")
