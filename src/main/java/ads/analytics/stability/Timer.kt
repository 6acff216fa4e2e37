/*
 * Exposes two read-only millisecond clock readings, elapsed time and uptime.
 */
package ads.analytics.stability

internal interface Timer {

    val elapsedMillis: Long

    val uptimeMillis: Long

}
