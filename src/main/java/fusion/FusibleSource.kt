package fusion

/** A Single that gives its own Maybe form in place of a wrapper (RxJava's FuseToMaybe). */
interface FusibleSource {
    fun fused(): io.reactivex.rxjava3.core.Maybe<Any>
}
