package syncmodel

import com.lorrafen.consent2.sync.dto.SyncPayload

/** What a sync tick found: a body to send ([SyncRequestDto]), or nothing to send ([Skipped]). */
sealed class SyncState {

    object Skipped : SyncState()
}

/** A value present: a body to send ([dto]), or another stream's value such as a new vendor list. */
data class SyncRequestDto(val value: Any?) : SyncState() {
    val dto: SyncPayload get() = value as SyncPayload
}
