package cache

import logging.AppLogger

/** The logger of the ads' precache loop. */
object CacheLog : AppLogger("Precache", "com.lorrafen.ads")
