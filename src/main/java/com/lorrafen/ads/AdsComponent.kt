package com.lorrafen.ads

import adsconfig.ConfigManager

import adslog.AdsLog

import adsmanager.AdsManager

import analytics.Analytics

import android.content.Context
import android.os.Bundle

import app.config2.Services
import app.errors.ErrorReporter

import com.lorrafen.analytics.event.Event

import java.util.logging.Level

/**
 * The ads module. ModuleStarter creates it at launch; the game's AdsPlugin starts it ([init]).
 * [moduleState]: 0 not started, 1 off (by the config or by the game), 2 started, 3 its start failed.
 */
class AdsComponent private constructor(private val context: Context) {

    internal lateinit var configManager: ConfigManager

    internal var adsManager: AdsManager? = null

    @Volatile
    var moduleState = 0

    /**
     * androidx.room.j kind 2's work: reads the ads settings, then starts the manager when the config
     * turns the module on and the game doesn't force it off; otherwise reports it disabled.
     */
    fun init(forceDisabled: Boolean) {
        try {
            val configManager = ConfigManager(Services.get())
            this.configManager = configManager
            val settings = requireNotNull(configManager.config.value) { "No config yet" }
            if (settings.isEnabled() && !forceDisabled) {
                val manager = AdsManager(context, configManager, settings)
                adsManager = manager
                moduleState = 2
                manager.start(::onInitError)
            } else {
                Analytics.send(Event("ad_module_disabled", Bundle()))
                moduleState = 1
            }
        } catch (error: Exception) {
            onInitError(error)
        }
    }

    /** com.adjust.sdk.c_2 kind 1's work: a start that failed is logged, sent and reported. */
    private fun onInitError(error: Throwable) {
        val logger = AdsLog.logger
        if (logger.isEnabled) {
            logger.logger.log(Level.SEVERE, "AdsManager init error: ${error.message}", error)
        }
        Analytics.send(Event("ad_module_init_failed", Bundle()))
        ErrorReporter.report(error)
        moduleState = 3
    }

    companion object {

        @Volatile
        private var component: AdsComponent? = null

        /** Creates the module; ModuleStarter calls it once at launch. */
        fun create(context: Context): AdsComponent = AdsComponent(context.applicationContext).also { component = it }

        @JvmStatic
        val instance: AdsComponent
            get() = checkNotNull(component) { "The ads module is not created" }
    }
}
