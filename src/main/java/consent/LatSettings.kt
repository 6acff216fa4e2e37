/*
 * Reads the stored LAT-enabled flag under the key that source.key derives from KEY_LAT_ENABLED.
 */
package consent

import consent.preferences.PreferenceStore
import settings.SyncState

class LatSettings(private val source: PreferenceStore) {

    private companion object {
        private const val KEY_LAT_ENABLED = "isLatEnabled"
    }

    fun loadLatEnabled(): SyncState = source.preferences.getBoolean(source.key(KEY_LAT_ENABLED))
}
