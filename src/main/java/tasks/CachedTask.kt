package tasks

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

/** [task], run once; later subscribers get its end (RxJava's cache). */
class CachedTask(task: CompletableSource) : Completable() {

    private val cached: Completable = Completable.wrap(task).cache()

    override fun subscribeActual(observer: CompletableObserver) = cached.subscribe(observer)
}
