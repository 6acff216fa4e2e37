package battery

import android.content.SharedPreferences

/** Text values kept in [preferences]; null removes one. */
class PreferencesStorage(private val preferences: SharedPreferences) {

    fun get(key: String): String? = preferences.getString(key, null)

    fun put(key: String, value: String?) = preferences.edit().putString(key, value).apply()
}
