package eprivacy

import eprivacy.UsPrivacyState
import eprivacy.UsPrivacyValue

import io.reactivex.Observable

/** The ads consent's state ([state]) and its changes, as the consent flow controller reads them. */
class UsPrivacyManager(private val store: UsPrivacyState) {

    fun state(): UsPrivacyValue = store.getValue()

    val stateSubject: Observable<Unit>
        get() = store.stateChanges

    val settings: UsPrivacyManager
        get() = this

    /** The same, under the names TaskFunction's last kind reads ([current] = [state]). */
    val privacyState: UsPrivacyManager
        get() = this

    val current: UsPrivacyValue
        get() = state()

    val changes: Observable<Unit>
        get() = store.stateChanges

    /** The user accepted the privacy policy: those who follow the state read it again. */
    fun onPrivacyAccepted() = store.stateChanges.onNext(Unit)
}
