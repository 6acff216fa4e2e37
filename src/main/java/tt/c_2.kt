package tt

import io.reactivex.disposables.Disposable

/** RxJava's disposable helper under the short name that the program calls. */
object c_2 {
    @JvmStatic
    fun a(disposable: Disposable) = disposable.dispose()
}
