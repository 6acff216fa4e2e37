package settings

import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Observable

/**
 * A stored flag (rx-preferences' Preference, false until set), with its changes as the program's
 * Observable: the current value first, then each new one.
 */
class SyncState(private val preference: Preference<Boolean>) : Preference<Boolean> by preference {

    override fun asObservable(): Observable<Boolean> = preference.asObservable()
}
