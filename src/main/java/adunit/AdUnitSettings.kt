package adunit

import android.content.SharedPreferences

/** An ad unit's stored impression count and last impression time. */
class AdUnitSettings(private val preferences: SharedPreferences) {

    fun getAdUnitImpressions(): Int = preferences.getInt("ad_unit_impressions", 0)

    fun setAdUnitImpressions(count: Int) = preferences.edit().putInt("ad_unit_impressions", count).apply()

    fun setLastImpressionTime(time: Long) = preferences.edit().putLong("ad_unit_last_impression_time", time).apply()
}
