package rx

import io.reactivex.rxjava3.core.Observable

import syncmodel.SyncRequestDto
import syncmodel.SyncState

/** The consent sync's stream helpers. */
object ObservableUtils {

    /** The ticks that found a body to send (AnalyticsConsentLogger's other kind: is it a SyncRequestDto). */
    @JvmStatic
    fun transform(states: Observable<SyncState>): Observable<SyncRequestDto> = states.ofType(SyncRequestDto::class.java)

    /** An RxJava 2 stream as an RxJava 3 one. */
    @JvmStatic
    fun <T : Any> v3(source: io.reactivex.ObservableSource<T>): Observable<T> = Observable.create { emitter ->
        val disposable = io.reactivex.Observable.wrap(source).subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete)
        emitter.setCancellable(disposable::dispose)
    }
}
