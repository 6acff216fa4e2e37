/*
 * Creates one BatteryTracker inside each BatteryManager and wires it to a new TimeProvider, the
 * analytics settings, the config service, a store backed by Context preferences, and a battery
 * reader built from the same Context.
 */
package com.lorrafen.battery

import android.content.Context
import androidx.annotation.Keep
import singleton.SingletonHolder
import time.TimeProvider
import battery.BatteryReader
import battery.BatteryStore
import battery.BatteryTracker
import battery.Preferences
import battery.PreferencesStorage
import app.config2.Services
import lifecycleapi.AnalyticsHub

class BatteryManager(context: Context) {

    /**
     * Passes the constructor reference to SingletonHolder, keyed on a Context argument.
     */
    companion object : SingletonHolder<BatteryManager, Context>(::BatteryManager)

    /** Keep a strong reference to the instance. */
    @Keep
    private val tracker =
        BatteryTracker(
            timeProvider = TimeProvider(),
            settings = AnalyticsHub.get().getSettings(),
            configService = Services.get(),
            store = BatteryStore(PreferencesStorage(Preferences.get(context))),
            batteryReader = BatteryReader(context)
        )
}
