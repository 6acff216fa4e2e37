package callback

/** A callback of the consent engine. */
fun interface ConsentCallback {

    fun invoke()
}
