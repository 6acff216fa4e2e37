package singleton

/**
 * Holds a module's one instance: the first call of [instance] with an argument (a Context) creates
 * it with [creator]; callers without a Context read the created one through the [instance] property.
 */
open class SingletonHolder<T, A>(private val creator: (A) -> T) {

    @Volatile
    private var created: T? = null

    /** The instance, created from [arg] by the first call. */
    fun instance(arg: A): T = created ?: synchronized(this) {
        created ?: creator(arg).also { created = it }
    }

    /** The instance already created by instance(arg). */
    val instance: T
        get() = checkNotNull(created) { "${javaClass.name}: instance(arg) was not called yet" }
}
