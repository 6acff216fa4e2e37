/*
 * Opens the battery module's private preferences file, shared by every caller that passes a
 * context.
 */
package battery

import android.content.Context
import android.content.SharedPreferences

/** The battery module's shared preferences. */
object Preferences {

    /**
     * Every call opens the same file by name, so values written through one handle show through
     * the others.
     */
    fun get(context: Context): SharedPreferences =
        context.getSharedPreferences("com.lorrafen.battery", Context.MODE_PRIVATE)
}
