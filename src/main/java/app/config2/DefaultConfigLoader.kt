/*
 * Reads the default config bundled in the app's assets on the IO dispatcher, choosing the tablet
 * or phone file by device type. A missing asset is logged, reported to the crash reporter and
 * yields null rather than content.
 */
package app.config2

import android.content.Context
import configlog.ConfigLog
import crash.CrashReporter
import java.io.IOException
import java.util.logging.Level
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import streamutils.StreamUtils
import utils.DeviceUtils

internal class DefaultConfigLoader(private val context: Context) {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    private fun logError(message: String) {
        val logger = ConfigLog.logger
        if (logger.enabled) {
            logger.javaLogger.log(Level.SEVERE, message)
        }
        CrashReporter.report(IllegalStateException("ConfigModule. $message"))
    }

    /**
     * Reads the bundled default config from assets, or returns null when it is missing.
     */
    suspend fun ensureDefaultConfig(): String? = withContext(ioDispatcher) {
        // Tablets read the asset named config_tablet and all other devices read config.
        val defaultConfigFileName = if (DeviceUtils.isTablet(context)) {
            "config_tablet"
        } else {
            "config"
        }

        // This first probe only logs and reports; the value returned depends on the second probe
        // below, so a failed check does not stop the read.
        try {
            if (!isConfigAvailable(defaultConfigFileName)) {
                logError("Default config is missing")
            }
        } catch (e: Exception) {
            logError("Default config check error")
        }

        val logger = ConfigLog.logger
        if (logger.enabled) {
            logger.javaLogger.log(Level.FINE, "Default config read from file: $defaultConfigFileName")
        }
        // Opening the asset again here, after the probe has already closed it, hands a fresh
        // stream to readString.
        if (isConfigAvailable(defaultConfigFileName)) {
            StreamUtils.readString(context.assets.open(defaultConfigFileName))
        } else {
            null
        }
    }

    /**
     * Checks for an asset by opening it; an IOException, as for a missing file, gives false, and a
     * stream that opens is closed at once so no handle stays open.
     */
    fun isConfigAvailable(configFileName: String): Boolean {
        val stream = try {
            context.assets.open(configFileName)
        } catch (e: IOException) {
            return false
        }
        stream?.close()
        return true
    }
}
