package battery

import com.google.gson.Gson

/** Keeps the battery tracker's open interval (as JSON in [storage]). */
internal class BatteryStore(private val storage: PreferencesStorage) {

    private val gson = Gson()

    var interval: BatteryTracker.Interval?
        get() = storage.get(INTERVAL)?.let { gson.fromJson(it, BatteryTracker.Interval::class.java) }
        set(value) = storage.put(INTERVAL, value?.let(gson::toJson))

    private companion object {
        const val INTERVAL = "interval"
    }
}
