/*
 * Minimal contract that exposes status only as a readable state.
 */
package app.cache.status

import model.Status
import state.ReadableState

interface CacheStatusSource {

    val state: ReadableState<Status>

}
