package singleton

/**
 * Holds the one instance of a module, made by [creator] from the argument of the first
 * [instance] call (thread-safe); [instance] without an argument gives the one already made.
 */
open class SingletonHolder<T, A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator

    @Volatile
    private var created: T? = null

    /** The instance already made by [instance] with its argument. */
    val instance: T
        get() = checkNotNull(created) { "Not created yet: call instance(arg) first" }

    fun instance(arg: A): T {
        created?.let { return it }
        return synchronized(this) {
            created ?: creator!!(arg).also {
                created = it
                creator = null
            }
        }
    }
}
