package single

import io.reactivex.SingleEmitter

/** RxJava 2's Single.create, whose emitter (package-private there) the program's subscribers name. */
object SingleCreate {

    class Emitter<T : Any>(emitter: SingleEmitter<T>) : SingleEmitter<T> by emitter
}
