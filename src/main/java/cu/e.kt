package cu

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.SingleSource

/** [source], subscribed once [other] has completed (RxJava's delaySubscription by a Completable). */
class e<T>(source: SingleSource<T>, other: CompletableSource) : ot.o_2<T>(Completable.wrap(other).andThen(source))
