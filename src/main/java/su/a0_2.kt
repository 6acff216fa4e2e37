package su

/** Kotlin's empty map under its shortened name: [a] hands on to [emptyMap]. */
object a0_2 {
    @JvmField
    val a: Map<String, String> = emptyMap()
}
