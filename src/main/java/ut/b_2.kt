package ut

import io.reactivex.internal.functions.ObjectHelper

/** RxJava's argument checks. */
object b_2 {
    /** [value], or a NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T : Any> a(value: T?, message: String): T = ObjectHelper.requireNonNull(value, message)!!
}
