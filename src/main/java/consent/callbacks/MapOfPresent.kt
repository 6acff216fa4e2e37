package su

/** Kotlin's mutableMapOf, under the short name that the program calls; a pair without a value is left out. */
object k0_2 {
    @JvmStatic
    fun <K, V : Any> h(vararg pairs: Pair<K, V?>): MutableMap<K, V> =
        pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(mutableMapOf())
}
