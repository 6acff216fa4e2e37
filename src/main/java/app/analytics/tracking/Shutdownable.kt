package app.analytics.tracking

/** Something that can be shut down, and tells whether it is ready ([a]). */
interface Shutdownable {
    fun shutdown()
    fun a(): Boolean
}
