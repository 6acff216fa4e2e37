package tasks

import io.reactivex.Completable
import io.reactivex.CompletableSource

/** [task], run once; later subscribers get its end (RxJava's cache). */
class CachedTask(task: CompletableSource) : ot.a_2(Completable.wrap(task).cache())
