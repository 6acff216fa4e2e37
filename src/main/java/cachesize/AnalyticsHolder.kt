/*
 * Wraps an Analytics instance, which snapshot events are sent through.
 */
package cachesize

import analytics.Analytics

internal class AnalyticsHolder(
    val analytics: Analytics
)
