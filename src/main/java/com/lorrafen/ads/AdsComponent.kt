package com.lorrafen.ads

import adevents.AdEvent

import adsconfig.ConfigManager

import adslog.AdsLog

import adsmanager.AdsManager

import analytics.Analytics

import android.content.Context

import androidx.room.j

import com.adjust.sdk.SwitchedFunction

import io.reactivex.rxjava3.subjects.PublishSubject

import reactive.ValueSubject



/**
 * The ads module. ModuleStarter creates it at launch; the game's AdsPlugin starts it ([init]).
 * [moduleState]: 0 not started, 1 off (by the config or by the game), 2 started, 3 its start failed.
 */
class AdsComponent private constructor(private val context: Context) {

    internal lateinit var configManager: ConfigManager

    internal var adsManager: AdsManager? = null

    @Volatile
    var moduleState = 0

    /** [moduleState], under the name com.adjust.sdk.SwitchedFunction's kind 1 sets. */
    var initState: Int
        get() = moduleState
        set(value) {
            moduleState = value
        }

    /** [moduleState], under the name DispatchFunctionCallback's kind 3 reads. */
    fun getState(): Int = moduleState

    /** Gets Unit once the ads manager is set (androidx.room.j's kind 2). */
    internal val initSubject = ValueSubject<Unit>()

    /** Its banner's, interstitial's and rewarded ad's shown (with the ad's impression) and closed events. */
    val adEvents: PublishSubject<AdEvent> = PublishSubject.create()

    /** The analytics that the module reports to, made when first needed. */
    val adsAnalytics = lazy { Analytics }

    /** The ad units that MAX starts with: each placement's that it serves, and the banner's second when the config switches units. */
    internal val adUnits: List<String>
        get() {
            val max = checkNotNull(configManager.config.value).max
            val adUnitIds = AdPlacement.values().filter(max::isEnabledForMediator).map(max::adUnitId).toMutableList()
            if (max.isEnabledForMediator(AdPlacement.BANNER) && max.mediatorConfig.isAdUnitIdSwitchEnabled()) {
                adUnitIds += max.mediatorConfig.getAdUnitIdSecond()
            }
            return adUnitIds
        }

    /** What the ads manager builds its SDKs with: the app's context. */
    fun createDependencies(): Context = context

    /** The ads module's logger. */
    val adsModuleLogger by lazy { AdsLog.logger }

    /**
     * androidx.room.j kind 2 reads the ads settings, then makes the manager when the config turns
     * the module on and the game doesn't force it off (which then starts); otherwise reports it disabled.
     */
    fun init(forceDisabled: Boolean) {
        try {
            j(this, 2)(forceDisabled)
            adsManager?.start { SwitchedFunction(this, 1)(it) }
        } catch (error: Exception) {
            SwitchedFunction(this, 1)(error)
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
