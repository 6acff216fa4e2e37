/*
 * Maps kind to one of several callbacks on target and input, for places that need a one-argument
 * function. SpentTimeTracker wires kind 0 to stored spent-time values. Branches 1, 2 and 7 return
 * whatever their delegate returns, and the others return Unit. Any kind outside 0 to 7 handles an
 * AppliesProvider refresh error.
 */
package app.analytics.tracking

import android.os.Bundle

import androidx.room.CoroutinesRoom
import androidx.sqlite.SQLiteConnection

import com.lorrafen.ads.fragmentation.VungleFragment
import com.lorrafen.analytics.event.Event as CustomEvent
import com.ogury.ad.internal.x_2
import com.ogury.ad.internal.z7_2

import java.util.concurrent.Callable
import java.util.logging.Level

import analytics.Analytics
import analytics.ets.CleanUpOutdatedEventController
import analytics.ets.EventBatchController
import app.rewarded.RewardedController
import consent.ConsentLoggers
import consent.applies.AppliesProvider
import consent.applies.AppliesState
import functions.UnaryFunction
import identity.IdentityController

class CallbackInvoker(val target: Any, val kind: Int) : UnaryFunction {

    override fun invoke(input: Any?): Any? {
        return when (kind) {

            0 -> {
                val seconds = input as Long
                // The thresholds are checked independently, so 3600 s sends both the 30 and 60
                // minute events, and 7200 s sends all three. A value of 0 also matches all three.
                if (seconds % 1800L == 0L) {
                    Analytics.send(CustomEvent("ad_spent30mins", Bundle()))
                }
                if (seconds % 3600L == 0L) {
                    Analytics.send(CustomEvent("ad_spent60mins", Bundle()))
                }
                if (seconds % 7200L == 0L) {
                    Analytics.send(CustomEvent("ad_spent120mins", Bundle()))
                }
                Unit
            }
            1 -> {
                CoroutinesRoom.Companion.a(target as Callable<*>, input as SQLiteConnection)
            }
            2 -> {
                x_2.a(target as x_2, input as z7_2)
            }
            3 -> {
                (target as RewardedController).updates.onNext(Unit)
                Unit
            }
            4 -> {
                (target as IdentityController).update()
                Unit
            }
            5 -> {
                val adjustId = input as String?
                val log = (target as EventBatchController).logger
                if (log.enabled) {
                    // A null ID is logged as the text null inside the quotes.
                    log.logger.log(Level.INFO, "[BATCH] Adjust ID received: \"$adjustId\"")
                }
                Unit
            }
            6 -> {
                val error = input as Throwable
                val log = (target as CleanUpOutdatedEventController).logger
                if (log.enabled) {
                    // Only the message is logged, not the stack trace.
                    log.logger.log(Level.SEVERE, "[CLEAN] Outdated events clean up error: ${error.message}")
                }
                Unit
            }
            7 -> {
                VungleFragment.update(target as VungleFragment, input as Boolean)
            }
            else -> {
                val error = input as Throwable
                val log = ConsentLoggers.appliesLog
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[AppliesProvider] Error on Applies refresh: ${error.message}")
                }
                val provider = target as AppliesProvider
                // The error state is set before the repository retry starts.
                provider.state.d(AppliesState.Error(error))
                provider.repository.retry()
                Unit
            }
        }
    }
}
