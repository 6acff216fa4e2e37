package t

/** Something that can be shut down, and tells whether it is ready ([a]). */
interface f {
    fun shutdown()
    fun a(): Boolean
}
