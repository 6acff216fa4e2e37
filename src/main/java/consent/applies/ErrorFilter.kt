package consent.applies

import io.reactivex.functions.Predicate

/** Which errors end an applies refresh quietly (ActionCallback's last kind): any error. */
class ErrorFilter : Predicate<Throwable> {
    override fun test(error: Throwable) = true
}
