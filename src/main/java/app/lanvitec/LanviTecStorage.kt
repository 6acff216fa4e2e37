/*
 * Reads and updates per-campaign cross-promo counters in their own SharedPreferences file. Each
 * counter reads as 0 when unset.
 */
package app.lanvitec

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import prefs.PreferencesFactory

internal class LanviTecStorage(context: Context) {

    private val preferences: SharedPreferences = PreferencesFactory.create(context, "com.lorrafen.ads.CROSS_PROMO_SETTINGS")
    private val gson = Gson()

    fun getImpressionCount(campaignId: String): Int {
        // Builds the key that addImpression writes: campaign "a1" gives
        // cross_promo_a1_impressions. If the two forms drift apart, reads return 0.
        val key = "cross_promo_<campaign_id>_impressions".replace(
            "<campaign_id>",
            campaignId,
            false,
        )
        return preferences.getInt(key, 0)
    }

    fun getLastSessionShown(): Int {
        return preferences.getInt("cross_promo_main_last_session_shown", 0)
    }

    fun getErrorCount(campaignId: String): Int {
        // The error-count key uses the same template with an _error_count suffix, and nothing here
        // writes it.
        val key = "cross_promo_<campaign_id>_error_count".replace(
            "<campaign_id>",
            campaignId,
            false,
        )
        return preferences.getInt(key, 0)
    }

    /** One impression more of [campaignId]. */
    fun addImpression(campaignId: String) {
        val key = "cross_promo_${campaignId}_impressions"
        // Does a read, increment and write. An unset key goes from 0 to 1, and apply() persists
        // asynchronously.
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply()
    }

}
