package policy

/** The policy every provider gets. */
class DefaultPolicy private constructor() : Policy {
    companion object {
        @JvmField
        val instance = DefaultPolicy()
    }
}
