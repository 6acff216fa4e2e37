package su

/** Kotlin's empty set under its shortened name: [a] hands on to [emptySet]. */
object b0_2 {
    @JvmField
    val a: Set<Nothing> = emptySet()
}
