package reactive

import io.reactivex.SingleEmitter

import single.SingleCreate

/** RxJava 2's SingleOnSubscribe, its emitter under the name that the program's subscribers take. */
interface SingleOnSubscribe<T : Any> : io.reactivex.SingleOnSubscribe<T> {

    fun subscribe(subscriber: SingleCreate.Emitter<T>)

    override fun subscribe(emitter: SingleEmitter<T>) = subscribe(SingleCreate.Emitter(emitter))
}
