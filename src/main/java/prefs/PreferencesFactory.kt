package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's private preferences of one [name]. */
internal object PreferencesFactory {

    fun create(context: Context, name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
