package reactive

import reactivesingle.CreatedSingle

/** What a [CreatedSingle] does when subscribed (RxJava's SingleOnSubscribe): it hands its value or error to the emitter. */
interface SingleSubscription<T : Any> {
    fun subscribeSingle(emitter: CreatedSingle.Emitter<T>)
}
