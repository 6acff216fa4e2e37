package app.screenshot

import analytics.Analytics

import logging.AppLogger

/** Tells analytics of each screenshot taken (ActionLambda's default kind). Nothing creates it yet. */
class ScreenshotTracker {
    val analytics = Analytics
}

object ScreenshotLog {
    @JvmField
    val log = AppLogger("Screenshot", "com.lorrafen.analytics")
}
