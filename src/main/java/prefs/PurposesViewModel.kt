package prefs

import android.content.SharedPreferences

/**
 * A list of [values] kept in [preferences] under [key] as one string, each value followed by
 * [separator] (app.ads.dispatch.ActionRunnable kind 8 writes it).
 */
class PurposesViewModel(
    val preferences: SharedPreferences,
    val key: String,
    val separator: String,
    val values: MutableList<String> = mutableListOf()
)
