/*
 * Gives a Boolean preference for the shouldSync key, which callers read with get and change with
 * set.
 */
package consent.sync

import com.f2prateek.rx.preferences2.Preference as SyncResultFlow
import consent.preferences.PreferenceStore

class ShouldSyncSource(val prefs: PreferenceStore) {

    fun shouldSync(): SyncResultFlow<Boolean> =
        prefs.preferences.getBoolean(prefs.key("shouldSync"))
}
