package core

/** The one [Schedulers] of the ads' services. */
object SchedulersHolder {
    @JvmField
    val instance = object : Schedulers {}
}
