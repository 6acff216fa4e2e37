package consent.preferences

import io.reactivex.subjects.PublishSubject

/**
 * A consent state kept in [store] under [key] ([default] until set), and its changes.
 */
open class StoredState<T : Enum<T>>(store: PreferenceStore, key: String, default: T) {

    private val value = store.preferences.rx.getEnum(store.key(key), default, default.declaringJavaClass)

    private val time = store.preferences.rx.getLong(store.key(key + "Timestamp"))

    /** When the state was last set (ms; 0 before). */
    val timestamp: Long
        get() = time.get()

    /** A Unit at each change of the state (not the current one). */
    val stateChanges: PublishSubject<Unit> = PublishSubject.create()

    /** The stored state itself (rx-preferences' Preference), for readers that take it so. */
    val state: com.f2prateek.rx.preferences2.Preference<T>
        get() = value

    /** The same changes, under the name some callers read. */
    val changes: PublishSubject<Unit>
        get() = stateChanges

    /** The same, as the function androidx.room.DispatchFunctionCallback's kind 5 calls. */
    fun changes(): PublishSubject<Unit> = stateChanges

    fun getValue(): T = value.get()

    /** The same, under the name some callers read. */
    fun currentState(): T = getValue()

    fun update(value: T) {
        time.set(System.currentTimeMillis())
        this.value.set(value)
        stateChanges.onNext(Unit)
    }
}
