/*
 * Decides when a batch of stored events is sent. The init block combines Adjust ID, session
 * starts, config, activity, connectivity and server availability into one can-start flag. Each
 * flag updates isStopped and goes to ActionSwitchCallback, and a true one calls start. start arms
 * three triggers, races them and sends a batch on the winner, while batchStarted keeps at most one
 * run armed.
 */
package analytics.ets

import analytics.ets.activity.IsActiveInteractor
import identification.SyncApi as AdjustSource
import analytics.ets.sending.EtsApi
import analytics.ets.sending.EtsSender
import session.SessionTracker
import analytics.ets.storage.EventStorage
import app.config.EtsConfig
import app.config.RemoteConfigSource
import logging.AppLogger
import androidx.room.ActionSwitchCallback

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.rx2.asObservable

/**
 * Controller of the batch queue, listens [IsActiveInteractor] and [SessionTracker].
 */
class EventBatchController(
    private val despiteBatchingPeriod: RemoteConfigSource,
    isActiveInteractor: IsActiveInteractor,
    private val storage: EventStorage,
    private val sessionTracker: SessionTracker,
    private val sender: EtsSender,
    adjust: AdjustSource,
    val logger: AppLogger
) {
    /** The batch run in progress; a stop (ActionSwitchCallback's kind 4) disposes it. */
    val disposable = SerialDisposable()
    /**
     * This is true only until the first run finishes. While it is true, start's session trigger
     * fires at once, so the first batch is sent without waiting for a session, the timer or the
     * count.
     */
    private val enabled = AtomicBoolean(true)
    val batchStarted = AtomicBoolean(false)
    /** Set while the session is paused (states 102 and 104), as ConsentCallback's kind 5 hears it. */
    val sessionPaused = AtomicBoolean(false)

    /** [batchStarted], under the name the batch result's handler (androidx.room.j's kind 5) clears. */
    val isSending: AtomicBoolean
        get() = batchStarted

    /** Set while sending can't start; then a batch without more events starts no next one. */
    val isStopped = AtomicBoolean(false)

    val serverMonitor: EtsApi
        get() = sender.serverMonitor

    init {
        val isActive = isActiveInteractor.observeState().map { it.isActive }
        // This combination only logs; for example, an enabled config with an inactive app logs
        // "Enabled: false". combineLatest emits nothing until both sources have emitted once.
        Observable.combineLatest(
            despiteBatchingPeriod.observeConfig(),
            isActive,
            BiFunction { etsConfig: EtsConfig, active: Boolean -> etsConfig.isEnabled && active }
        )
            .doOnNext {
                if (logger.enabled) {
                    logger.logger.log(Level.INFO, "[BATCH] Enabled: $it")
                }
            }
            .subscribe()

        // combineLatest stays silent until all six sources have emitted once, so no batch can
        // start before an Adjust ID and a session start (101) have been seen. The combiner then
        // ignores those two values, but each new ID or session start emits the flag again with the
        // latest other values.
        Observable.combineLatest(
            adjust.adidChanges
                .doOnNext {
                    if (logger.enabled) {
                        logger.logger.log(Level.FINE, "[BATCH] Adjust ID received")
                    }
                },
            sessionTracker.sessionFlow().asObservable()
                .doOnNext {
                    if (logger.enabled) {
                        logger.logger.log(Level.FINE, "[BATCH] Session state: $it")
                    }
                }
                // 101 is the session-started state
                .filter { it == 101 }
                .doOnNext {
                    if (logger.enabled) {
                        logger.logger.log(Level.FINE, "[BATCH] Session started")
                    }
                },
            despiteBatchingPeriod.observeConfig()
                .doOnNext {
                    if (logger.enabled) {
                        logger.logger.log(Level.FINE, "[BATCH] Config received")
                    }
                },
            isActive
                .doOnNext {
                    if (logger.enabled) {
                        logger.logger.log(Level.FINE, "[BATCH] Active: $it")
                    }
                },
            sender.connection.connectedFlow().asObservable()
                .doOnNext {
                    if (logger.enabled) {
                        logger.logger.log(Level.FINE, "[BATCH] Connected: $it")
                    }
                },
            sender.serverAvailability.distinctUntilChanged()
                .doOnNext {
                    // Availability is deduplicated first, so repeated equal values neither log nor
                    // emit the combined flag again.
                    if (logger.enabled) {
                        logger.logger.log(Level.FINE, "[BATCH] Server available: $it")
                    }
                },
            Function6 { _: String, _: Int, etsConfig: EtsConfig, active: Boolean, connected: Boolean, available: Boolean ->
                etsConfig.isEnabled && active && connected && available
            }
        )
            .doOnNext { canStart ->
                // A false stops the pending batch.
                isStopped.set(!canStart)
                ActionSwitchCallback(this, 4)(canStart)
                // Only a true flag starts a run. For example, an enabled config, an active app and
                // a live connection with the server unavailable give false, so isStopped is set
                // and nothing starts.
                if (canStart) {
                    start()
                }
            }
            .subscribe()
    }

    /** The next batch, once the result of one asks for it: it waits for its trigger as any start. */
    fun sendNextBatch() = start()

    fun start() {
        // getAndSet checks and claims the flag in one atomic step, so two concurrent calls cannot
        // both arm a run. Every start is skipped while the flag stays set.
        if (batchStarted.getAndSet(true)) {
            if (logger.enabled) {
                logger.logger.log(Level.INFO, "[BATCH] Already started, skipped")
            }
            return
        }
        if (logger.enabled) {
            logger.logger.log(Level.INFO, "[BATCH] Starting")
        }
        // The session trigger succeeds at once only while enabled is still true. Later runs wait
        // for the next 101 on the session flow, then one more second on the computation scheduler.
        val sessionTrigger: Single<Unit> = if (enabled.get()) {
            Single.just(Unit)
                .doOnSuccess {
                    if (logger.enabled) {
                        logger.logger.log(Level.INFO, "[BATCH] Start without waiting for session")
                    }
                }
        } else {
            sessionTracker.sessionFlow()
                .filter { it == 101 }
                .asObservable()
                .firstOrError()
                .doOnSuccess {
                    if (logger.enabled) {
                        logger.logger.log(Level.INFO, "[BATCH] Session started")
                    }
                }
                .delay(1, TimeUnit.SECONDS, Schedulers.computation())
                .doOnSuccess {
                    if (logger.enabled) {
                        logger.logger.log(Level.INFO, "[BATCH] Start by session")
                    }
                }
                .map { Unit }
        }
        // The delay is read once, when the run is armed; with delay 30, this fires 30 seconds
        // after start unless another trigger wins first.
        val timerTrigger = Single.timer(despiteBatchingPeriod.config().delay, TimeUnit.SECONDS, Schedulers.computation())
            .doOnSuccess {
                if (logger.enabled) {
                    logger.logger.log(Level.INFO, "[BATCH] Start by timer")
                }
            }
            .map { Unit }
        // batchSize is read from config on every count emission: with batchSize 50, counts 48 and
        // 49 are skipped and 50 fires. If the subject completes before reaching it, firstOrError
        // fails the race.
        val countTrigger = storage.repository.counter.countSubject
            .filter { count -> count >= despiteBatchingPeriod.config().batchSize }
            .firstOrError()
            .doOnSuccess {
                if (logger.enabled) {
                    logger.logger.log(Level.INFO, "[BATCH] Start by events count")
                }
            }
            .map { Unit }
        // SerialDisposable.set disposes the run held before it. amb takes whichever trigger
        // signals first and disposes the other two, and flatMap subscribes to sendBatch on the
        // thread that trigger signalled from.
        disposable.set(
            Single.amb(listOf(sessionTrigger, timerTrigger, countTrigger))
                .subscribeOn(Schedulers.io())
                .flatMap { sender.sendBatch() }
                .onErrorReturn {
                    // A failed race or send becomes result -1, so the success path below runs for
                    // failures too.
                    if (logger.enabled) {
                        logger.logger.log(Level.SEVERE, "[BATCH] Batch processing failed")
                    }
                    -1
                }
                .doOnSuccess { result ->
                    enabled.set(false)
                    // enabled was cleared just above, after the first run of any outcome,
                    // including -1, so every later run waits for a session, the timer or the
                    // count.
                    if (logger.enabled) {
                        logger.logger.log(Level.INFO, "[BATCH] Finished: $result")
                    }
                    // Clears the flag, then starts the next batch as the result asks.
                    androidx.room.j(this, 5)(result)
                }
                .subscribe()
        )
    }
}
