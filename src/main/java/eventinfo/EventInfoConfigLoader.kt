package eventinfo

import android.content.SharedPreferences

import connection.ConnectionManager

/**
 * Where the event-info config is fetched from: the HTTP client of [clientProvider], the config's
 * [path] under the app id, and the last answer's ETag in [settingsStore]
 * (com.applovin.mediation.adapters.ConfigFetcher's request).
 */
class EventInfoConfigLoader(val clientProvider: ConnectionManager, val path: String, val settingsStore: SettingsStore) {

    class SettingsStore(val preferences: SharedPreferences)
}
