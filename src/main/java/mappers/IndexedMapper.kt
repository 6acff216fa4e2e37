package mappers

/** A mapper chosen by [kind]; kind 1, the end of t_2's vendor-list pipeline, drops the value, as only the load's end counts. */
class IndexedMapper(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> Unit
        else -> throw IllegalArgumentException("IndexedMapper kind $kind")
    }
}
