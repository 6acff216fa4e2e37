/*
 * Holds one shared request timeout of three seconds.
 */
package app.config2

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal object RequestTimeouts {
    internal val requestTimeout: Duration = 3.seconds
}
