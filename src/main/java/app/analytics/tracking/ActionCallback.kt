/*
 * Adapts one function interface to several unrelated callbacks, chosen by kind and applied to
 * target, with input cast as each branch needs. Most branches act for their side effect and return
 * Unit. Kind 2 returns a Boolean, kind 5 returns a new ConsentFragment, and any kind outside 0 to
 * 6 returns a Completable, so callers must know which kind they built.
 */
package app.analytics.tracking

import androidx.fragment.app.Fragment

import com.lorrafen.ads.controller.interstitial.InterstitialImpl

import consent.applies.AppliesProvider
import consent.applies.ErrorFilter
import consent.data.ConsentData
import consent.sync.SyncManager
import consent.ui.ConsentFragmentFactory
import consent.view.ConsentFragment
import consent.viewmodel.PreferencesViewModel

import app.device2.AdDeviceInfo

import java.util.logging.Level

import analytics.ets.ImmediateEventSender

import functions.UnaryFunction

import tasks.SubscribeListener

class ActionCallback(val target: Any, val kind: Int) : UnaryFunction {

    override fun invoke(input: Any?): Any? {
        return when (kind) {

            0 -> {
                val storage = (target as SpentTimeTracker).timeStorage
                // Adds a fixed 10 seconds per call, so with 50 stored, one call stores 60.
                storage.store(storage.seconds() + 10L)
                Unit
            }
            1 -> {
                val state = input as Int?
                val interstitial = target as InterstitialImpl
                // The interstitial's event tracker is reached directly under its own names. Null
                // and any unlisted code are ignored.
                when (state) {
                    // State 1 only resets shownAt to 0 and records no event.
                    1 -> interstitial.tracker.shownAt = 0L
                    4 -> interstitial.tracker.trackImpression(interstitial.placement)
                    3 -> interstitial.tracker.trackClosed(interstitial.placement)
                    5 -> interstitial.tracker.trackViewFailed(interstitial.placement)
                    6 -> interstitial.tracker.trackExpired()
                }
                Unit
            }
            2 -> {
                // Returns true while the session's account is not identified and false once it is.
                !(target as SyncManager).userSession.account.isIdentified()
            }
            3 -> {
                (target as AdDeviceInfo).installerPackage = input as String?
                Unit
            }
            4 -> {
                // Input must be a non-null Boolean; a null throws here before anything is logged.
                val enabled = input as Boolean
                val sender = target as ImmediateEventSender
                if (enabled) {
                    val log = sender.logger
                    if (log.enabled) {
                        log.logger.log(Level.INFO, "[IMM] Start immediate events sending")
                    }
                    // The sender's own loop sends each saved immediate event.
                    sender.send(true)
                } else {
                    val log = sender.logger
                    if (log.enabled) {
                        log.logger.log(Level.INFO, "[IMM] Stop immediate events sending")
                    }
                    sender.send(false)
                }
                Unit
            }
            5 -> {
                val fragment = input as Fragment
                val factory = target as ConsentFragmentFactory
                val component = factory.component
                // Builds a new fragment on each call from the factory's component, pairing the
                // component's consent info with the factory's own preferences.
                ConsentFragment(
                    fragment,
                    ConsentData(component.store),
                    component.dependencies.eventLogger,
                    PreferencesViewModel(component.consentInfo(), factory.preferences),
                    component.dependencies.exceptionDispatcher
                )
            }
            6 -> {
                (target as SubscribeListener).onSubscribe()
                Unit
            }
            else -> {
                // Returns the refresh Completable without subscribing, so nothing runs until the
                // caller subscribes. Errors that ErrorFilter accepts end it as a normal
                // completion.
                val completable = (target as AppliesProvider).repository.refresh()
                completable.onErrorComplete(ErrorFilter())
            }
        }
    }
}
