package un

/** Something that can be shut down, and tells whether it is ready ([a]). */
interface l_2 {
    fun shutdown()
    fun a(): Boolean
}
