/*
 * Treats two SyncStates as unchanged only when they are equal and the shouldSync flag, read anew
 * on each call, is false; while the flag is true, every pair counts as changed.
 */
package consent.sync

import syncmodel.SyncState

internal class ConsentChangeComparator(val syncManager: SyncManager) : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean =
        old as SyncState == new as SyncState && !syncManager.settings.shouldSync().get()
}
