package core

/** A loaded ad, of any placement. */
interface Ad {

    /** Releases the ad; it shows no more. */
    fun destroy()
}
