package execution2

import io.reactivex.Single

/** Executions that are done already. */
object Executions {

    /** One that gives [value] at once. */
    @JvmStatic
    fun <T : Any> of(value: T): Single<T> = Single.just(value)
}
