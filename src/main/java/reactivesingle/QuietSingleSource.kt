package reactivesingle

/** What a [QuietSingle] does when subscribed: it hands its value or error to the emitter. */
interface QuietSingleSource<T : Any> {
    fun subscribe(emitter: QuietSingle.Emitter<T>)
}
