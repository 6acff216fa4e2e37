package consent.callbacks

/** A mutable map of the [pairs] that have a value: a pair without a value is left out. */
fun <K, V : Any> mutableMapOfPresent(vararg pairs: Pair<K, V?>): MutableMap<K, V> =
    pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(mutableMapOf())
