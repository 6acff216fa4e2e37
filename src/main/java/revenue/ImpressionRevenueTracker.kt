package revenue

import android.content.SharedPreferences
import io.reactivex.subjects.BehaviorSubject

/**
 * Counts the ads' impressions and adds up their revenue in [settings]
 * (androidx.room.DispatchFunctionCallback's kind 11); [update] hands the new total on. Nothing
 * creates it yet.
 */
class ImpressionRevenueTracker(val settings: Settings, val isLoggingEnabled: Boolean) {

    /** The total revenue after each impression. */
    val totals: BehaviorSubject<Double> = BehaviorSubject.create()

    fun update() = totals.onNext((settings.getTotalRevenue().get() as Number).toDouble())

    class Settings(private val preferences: SharedPreferences) {

        fun getImpressionCount(): Int = preferences.getInt("impression_count", 0)

        fun setImpressionCount(count: Int) = preferences.edit().putInt("impression_count", count).apply()

        fun getTotalRevenue() = TotalRevenue()

        inner class TotalRevenue {
            fun get(): Double = java.lang.Double.longBitsToDouble(preferences.getLong("total_revenue", 0L))

            fun set(value: Double) = preferences.edit().putLong("total_revenue", java.lang.Double.doubleToRawLongBits(value)).apply()
        }
    }
}
