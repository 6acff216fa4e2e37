package datasource

import com.lorrafen.consent2.sync.dto.SyncRequestDto

import consent.callbacks.ActionLambda
import consent.sync.SyncManager

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import region.RegionValue as Region

import settings.Some

import syncmodel.SyncState

/**
 * What the consent sync sends: the body made from the consent module's stores at each tick
 * ([createPayload]), the region, and the updates that start a sync besides the stores' own.
 */
internal class ConsentDataSource(private val consent: consent2.ConsentManager, private val syncManager: () -> SyncManager) {

    /** Updates that ask for a sync, each logged with what it is. */
    val updateSubject: PublishSubject<Any> = PublishSubject.create()

    /** The consent for the program's own analytics: the current one, then each change. */
    val stateUpdates: Observable<Any>
        get() = rx.ObservableUtils.v3(consent.consentStates).map { it }

    fun getRegion(): Region = consent.regions.getRegion()

    /** The body of the consent now, under the names GdprErrorHandler's kind 0 reads. */
    val stateHolder: ConsentDataSource
        get() = this

    fun current(): SyncState = createPayload()

    /**
     * The body of the consent now (ActionLambda's kind 1, its target the SyncManager), or
     * [SyncState.Skipped] when it is not to be sent.
     */
    fun createPayload(): SyncState {
        val maybeSyncData = ActionLambda(syncManager(), 1)(null)
        return if (maybeSyncData is Some<*>) syncmodel.SyncRequestDto(maybeSyncData.value as SyncRequestDto) else SyncState.Skipped
    }
}
