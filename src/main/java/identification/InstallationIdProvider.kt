package identification

import android.content.SharedPreferences

import java.util.UUID

/**
 * The installation id: made on first use and kept in the preferences, so it stays the same across
 * starts until the app's data is cleared.
 */
class InstallationIdProvider(private val preferences: SharedPreferences) {

    @Synchronized
    fun getInstallationId(): String =
        preferences.getString(KEY, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY, it).apply() }

    private companion object {
        const val KEY = "installation_id"
    }
}
