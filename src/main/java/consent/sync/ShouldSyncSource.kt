package consent.sync

import preferences.PreferenceStore
import syncmodel.SyncResultFlow

class ShouldSyncSource(val prefs: PreferenceStore) {

    /**
     * The flag is stored under the key that prefs.key builds from "shouldSync".
     */
    fun shouldSync(): SyncResultFlow<Boolean> =
        prefs.preferences.getBoolean(prefs.key("shouldSync"))
}
