package consent.preferences

import android.content.Context

import com.f2prateek.rx.preferences2.RxSharedPreferences

import settings.SyncState

/**
 * The consent module's stored values, in its own shared preferences ([name]).
 */
class PreferenceStore(context: Context, name: String) {

    val preferences = Preferences(RxSharedPreferences.create(context.getSharedPreferences(name, Context.MODE_PRIVATE)))

    /** The key a value is stored under. */
    fun key(name: String): String = name

    /** The stored values, each as rx-preferences' typed preference ([rx]). */
    class Preferences(val rx: RxSharedPreferences) {

        fun getBoolean(key: String): SyncState = SyncState(rx.getBoolean(key))
    }
}
