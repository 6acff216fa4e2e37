package com.lorrafen.ads

import adsconfig.ConfigManager

import adslog.AdsLog

import adsmanager.AdsManager

import analytics.Analytics

import android.content.Context
import android.os.Bundle

import app.config2.Services
import com.adjust.sdk.c_2

import com.lorrafen.analytics.event.Event


/**
 * The ads module. ModuleStarter creates it at launch; the game's AdsPlugin starts it ([init]).
 * [moduleState]: 0 not started, 1 off (by the config or by the game), 2 started, 3 its start failed.
 */
class AdsComponent private constructor(private val context: Context) {

    internal lateinit var configManager: ConfigManager

    internal var adsManager: AdsManager? = null

    @Volatile
    var moduleState = 0

    /** [moduleState], under the name com.adjust.sdk.c_2's kind 1 sets. */
    var initState: Int
        get() = moduleState
        set(value) {
            moduleState = value
        }

    /** [moduleState], under the name DispatchFunctionCallback's kind 3 reads. */
    fun getState(): Int = moduleState

    /** The ads module's logger. */
    val adsModuleLogger by lazy { AdsLog.logger }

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
                manager.start { c_2(this, 1)(it) }
            } else {
                Analytics.send(Event("ad_module_disabled", Bundle()))
                moduleState = 1
            }
        } catch (error: Exception) {
            c_2(this, 1)(error)
        }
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
