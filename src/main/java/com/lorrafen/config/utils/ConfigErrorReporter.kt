package com.lorrafen.config.utils

import analytics.Analytics

/**
 * Where config parse failures are reported: the program's analytics.
 */
internal class ConfigErrorReporter {

    val analytics: Analytics = Analytics
}
