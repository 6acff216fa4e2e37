/*
 * Starts the program's modules in a fixed order from one call on the shared instance: RxJava's
 * global error handler first, then the analytics hub, sync, services and consent, whose manager
 * the analytics and events modules take, then the rest, and last the work that modules queued in
 * the beforeStart stage.
 */
package starter

import app.analytics.tracking.SpentTimeTracker
import app.analytics.tracking.TraceUtils
import app.config.SpentTimeStore
import android.app.Application
import android.content.Context

import ads.analytics.stability.StabilityTrackerImpl

import analytics.Analytics

import app.action.AdsSdkContext

import app.config2.Services
import app.rate.RateManager
import app.update.AppUpdateModule

import cache.CacheController

import com.lorrafen.ads.AdsComponent
import com.lorrafen.battery.BatteryManager
import com.lorrafen.fcm.FcmManager

import consent2.ConsentManager
import androidx.room.SwitchedFunctionCallback
import io.reactivex.plugins.RxJavaPlugins
import ets.EtsController

import identification.SyncApi

import lifecycleapi.AnalyticsHub

import module.ModuleDependencies

import promo.PromoComponent

import stability.StabilityService

import staging.Staging

/**
 * Creates and starts every module of the program, once, at process launch (ModulesInitializer).
 */
class ModuleStarter private constructor() {

    fun start(context: Context) {
        val application = context.applicationContext as Application
        // Installed before any module starts, so Rx errors raised during start-up already reach
        // the handler (SwitchedFunctionCallback's kind 2).
        RxJavaPlugins.setErrorHandler { SwitchedFunctionCallback(application, 2)(it) }
        AnalyticsHub.start(application)
        SyncApi.start(application)
        Services.init(application)
        // The consent manager must exist before analytics and the events controller, which both
        // take it.
        val consent = ConsentManager.start(application)
        Analytics.start(application, consent)
        EtsController.start(application, consent)
        SpentTimeTracker(AnalyticsHub.get().sessionTracker, SpentTimeStore(application), TraceUtils())
        StabilityService.create()
        // The ads component must exist before the stability tracker, which reads its ad events.
        val ads = AdsComponent.create(application)
        StabilityTrackerImpl(application, AnalyticsHub.get(), ads.adEvents)
        CacheController(application, AnalyticsHub.get().sessionTracker)
        BatteryManager.instance(application)
        AppUpdateModule.create(application)
        RateManager.instance(application)
        FcmManager.instance(application)
        PromoComponent.start(application)
        AdsSdkContext(application, ModuleDependencies()).let { it.tracker.track(it); it.trackSupportUpdates() }
        // Every module exists now: run the work they queued to start with.
        Staging.beforeStart.run()
    }

    companion object {
        /**
         * JvmStatic lets Java callers read the single instance through a static getInstance().
         */
        @JvmStatic
        val instance = ModuleStarter()
    }
}
