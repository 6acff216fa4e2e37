package ccpa

import consent.preferences.PreferenceStore
import io.reactivex.subjects.PublishSubject

/**
 * Whether the device is in California, stored when the region changes (androidx.room.k_2's kind 6),
 * and the change told to those who follow [changes]. Nothing creates it.
 */
class UsPrivacyController(private val store: PreferenceStore) {

    val settings: UsPrivacyController
        get() = this

    fun californiaFlag() = store.preferences.rx.getBoolean(store.key("isCalifornia"), false)

    val changes: PublishSubject<Unit> = PublishSubject.create()

    fun notifyChanged() = changes.onNext(Unit)
}
