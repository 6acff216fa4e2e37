/*
 * Deletes stored events older than the configured number of days, once for each trigger from the
 * cleanup controller. The value it receives is ignored. It reads the current config, skips when
 * disabled, and otherwise runs the removal on the IO scheduler, returning before the removal
 * finishes.
 */
package analytics.ets

import androidx.room.ActionSwitchCallback

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.logging.Level

internal class CleanUpOutdatedEventsJob(private val controller: CleanUpOutdatedEventController) : suspend (Any) -> Unit {

    override suspend fun invoke(v: Any) {
        val source = controller.source
        val enabled = source.config().isEnabled
        val logger = controller.logger
        if (!enabled) {
            if (logger.enabled) {
                logger.logger.log(Level.INFO, "[CLEAN] Clean up outdated events skipped: config is disabled")
            }
        } else {
            if (logger.enabled) {
                logger.logger.log(Level.INFO, "[CLEAN] Start clean up outdated events")
            }
            // The cutoff is now minus the config's days: with days = 7, events older than
            // 604,800,000 ms before now are removed.
            val time = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(source.config().days.toLong())
            // Errors are logged in doOnError, and the empty error consumer in subscribe keeps them
            // from reaching RxJava's global error handler.
            Single.fromCallable { controller.storage.repository.removeOutdated(time) }
                .doOnSuccess { count -> ActionSwitchCallback(controller, 5)(count) }
                .doOnError {
                    if (logger.enabled) {
                        logger.logger.log(Level.SEVERE, "[CLEAN] Clean up outdated events failed")
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        }
    }
}
