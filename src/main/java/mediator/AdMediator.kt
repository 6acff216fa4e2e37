package mediator

import io.reactivex.Completable
import io.reactivex.Observable

/** A mediator's ads: its start ([initialization]), each ad it loads, whether it has started and is ready to load. */
interface AdMediator {

    fun initialization(): Completable

    fun loadedEvents(): Observable<Unit>

    fun isInitialized(): Boolean

    fun isReady(): Boolean
}
