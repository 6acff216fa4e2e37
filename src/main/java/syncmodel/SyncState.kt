package syncmodel

import com.lorrafen.consent2.sync.dto.SyncPayload

/** What a sync tick found: a body to send ([SyncRequestDto]), or nothing to send ([Skipped]). */
sealed class SyncState {

    object Skipped : SyncState()
}

/** A body to send. */
data class SyncRequestDto(val dto: SyncPayload) : SyncState()
