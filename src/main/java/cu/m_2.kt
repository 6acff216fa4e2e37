package cu

import io.reactivex.Single
import io.reactivex.SingleSource

/** [source], or what [valueSupplier] gives in place of its error (RxJava's onErrorReturn). */
class m_2<T>(source: SingleSource<T>, valueSupplier: (Throwable) -> T, @Suppress("UNUSED_PARAMETER") value: T?) :
    ot.o_2<T>(Single.wrap(source).onErrorReturn { valueSupplier(it) })
