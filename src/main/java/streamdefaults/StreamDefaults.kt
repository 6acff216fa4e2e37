package streamdefaults

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/** RxJava's default callbacks under the names the program uses. */
object StreamDefaults {
    /** For an error that nothing handles: RxJava's error handler gets it. */
    @JvmField
    val errorHandler: Consumer<Throwable> = ut.a_2.e

    @JvmField
    val completeAction: Action = ut.a_2.c
}
