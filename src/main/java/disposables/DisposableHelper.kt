package disposables

import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable

/** RxJava 2's DisposableHelper.set for the program's Single emitters: the emitter takes [disposable], disposing any it held. */
object DisposableHelper {

    fun set(emitter: SingleEmitter<*>, disposable: Disposable) = emitter.setDisposable(disposable)
}
