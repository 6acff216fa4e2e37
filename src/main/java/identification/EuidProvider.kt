package identification

import android.content.SharedPreferences

/**
 * The EUID (the game's own user id): what [setEuid] stored last, or an empty string before that.
 */
class EuidProvider(private val preferences: SharedPreferences) {

    fun getEuid(): String = preferences.getString(KEY, null).orEmpty()

    fun setEuid(euid: String) {
        preferences.edit().putString(KEY, euid).apply()
    }

    private companion object {
        const val KEY = "euid"
    }
}
