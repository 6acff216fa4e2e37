package testing

import app.config2.Services
import app.rate.RateManager

import com.lorrafen.rate.unity.RateDialogPlugin

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import org.robolectric.RuntimeEnvironment

import rateconfig.ConfigRequest

/** The bundled config with rating enabled, as the config server gives it to turn rating on. */
fun configWithRating(): String =
    RuntimeEnvironment.getApplication().assets.open("config").bufferedReader().use { it.readText() }
        .replace("\"enabled\":false", "\"enabled\":true")

/**
 * Starts the program with the config server giving [config], and returns the rate module with no
 * stored counts.
 */
fun startProgramWithRating(config: String = configWithRating()): RateManager {
    startProgramWithConfig(config)
    val manager = RateDialogPlugin.manager
    // All tests run in one process, where the rate module made at the first start stays (as it
    // does in an app) and follows that start's config module: it is handed this start's config.
    manager.config = runBlocking { Services.get().requestConfig(ConfigRequest()).first() }
    manager.preferences.sharedPreferences.edit().clear().commit()
    return manager
}
