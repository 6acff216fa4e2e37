/*
 * Launches two background collectors on the app-wide scope that forward config events through
 * MessageBridge. One relays each config-updated signal. The other maps every received config to
 * its external JSON string, drops consecutive repeats, and relays the result. A failure in either
 * stream ends only that stream's collection and is logged at SEVERE when the config log is
 * enabled. Each ConfigInit call starts a new pair of collectors.
 */
package com.lorrafen.config.unity

import com.lorrafen.unity.BackgroundDispatcher
import configlog.ConfigLog
import java.util.logging.Level
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.config2.ConfigService
import app.config2.Services
import app.coroutines.AppScope

object ConfigPlugin {

    private val configService: ConfigService = Services.get()

    @JvmStatic
    @Suppress("unused")
    fun ConfigInit() {
        AppScope.scope.launch(BackgroundDispatcher.context) {
            runCatching {
                configService.observeConfigUpdated().collect(ConfigUpdatedCollector)
            }.exceptionOrNull()?.let { error ->
                val log = ConfigLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.SEVERE, "Error received in stream EConfigUpdated", error)
                }
            }
        }
        AppScope.scope.launch(BackgroundDispatcher.context) {
            runCatching {
                // distinctUntilChanged keeps an unchanged config string from being posted twice in
                // a row.
                configService.requestConfig(ExternalConfigMapper()).distinctUntilChanged().collect(ConfigReceivedCollector)
            }.exceptionOrNull()?.let { error ->
                val log = ConfigLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.SEVERE, "Error received in stream EConfigReceived", error)
                }
            }
        }
    }
}
