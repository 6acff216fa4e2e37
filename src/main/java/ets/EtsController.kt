package ets

import ads.analytics.stability.DeferredStartupRunnable

import analytics.ets.CleanUpOutdatedEventController
import analytics.ets.EventBatchController
import analytics.ets.ImmediateEventSaveWriter
import analytics.ets.ImmediateEventSender
import analytics.ets.activity.IsActiveInteractor
import analytics.ets.log.EtsLog
import analytics.ets.sending.Connection
import analytics.ets.sending.EtsApi
import analytics.ets.sending.EtsSender
import analytics.ets.storage.EventDao
import analytics.ets.storage.EventRepository
import analytics.ets.storage.EventStorage

import ads.callbacks.StateCallback

import android.content.Context

import androidx.sqlite.driver.AndroidSQLiteDriver

import app.config.RemoteConfigSource
import app.config2.Services
import app.device2.AdDeviceInfo

import consent2.ConsentManager

import identification.SyncApi

import io.reactivex.schedulers.Schedulers

import lifecycleapi.AnalyticsHub

/**
 * The event server module (ETS): the store of events ([storage]), which the analytics module's
 * ETS adapter fills through [writer], and its jobs: batches ([EventBatchController]), immediate
 * events ([ImmediateEventSender]) and the clean-up of old events
 * ([CleanUpOutdatedEventController]). Sending follows the user's consent for the event server.
 * ModuleStarter creates it at launch, after the analytics module.
 */
class EtsController private constructor(context: Context, consentManager: ConsentManager) {

    /** The module's settings from the remote config. */
    val config = RemoteConfigSource(Services.get())

    val storage: EventStorage

    val writer: ImmediateEventSaveWriter

    val batchController: EventBatchController

    val cleanUpController: CleanUpOutdatedEventController

    /** The module's deferred start-up: its [Scheduler.job] starts the immediate-event sender. */
    @JvmField
    val scheduler: Scheduler

    class Scheduler(@JvmField val job: Job)

    fun interface Job {
        fun execute()
    }

    init {
        val logger = EtsLog.logger
        val connection = Connection(context)
        val identification = SyncApi.get()
        val hub = AnalyticsHub.get()
        val database = context.getDatabasePath(DATABASE).apply { parentFile?.mkdirs() }
        val client = EventStorage.Client(identification, AdDeviceInfo(context), EtsApi(connection, config))
        storage = EventStorage(EventRepository(EventDao(database.path, AndroidSQLiteDriver())), client, logger)
        consentManager.consentStates.subscribe { storage.sendingEnabled.set(StateCallback(1).invoke(it) as Boolean) }
        writer = ImmediateEventSaveWriter(storage)
        scheduler = Scheduler(Job { ImmediateEventSender(config, writer, storage, logger) })
        // ImmediateEventSender reads the store as it starts: off the main thread
        Schedulers.io().scheduleDirect { DeferredStartupRunnable(this, 1).run() }
        batchController = EventBatchController(
            config, IsActiveInteractor(hub.applicationTracker()), storage, hub.sessionTracker,
            EtsSender(storage, config, connection), identification, logger
        )
        cleanUpController = CleanUpOutdatedEventController(config, hub.sessionTracker, storage, identification, logger)
    }

    companion object {
        private const val DATABASE = "ets_events.db"

        @Volatile
        var instance: EtsController? = null
            private set

        /** Creates the module; called by ModuleStarter at launch. */
        @JvmStatic
        fun start(context: Context, consentManager: ConsentManager): EtsController =
            EtsController(context.applicationContext, consentManager).also { instance = it }
    }
}
