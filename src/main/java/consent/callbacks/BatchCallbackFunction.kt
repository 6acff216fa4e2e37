/*
 * A single function object whose action is fixed by the integer type given at construction. invoke
 * casts target and value to the types that code expects, so a mismatched pair throws
 * ClassCastException. The actions are: applying a privacy State to the switch bar and CCPA
 * container, forwarding an error to the ad renderer, checking whether CCPA consent must still be
 * asked, handling a link click, setting text, logging a batch count, and starting or stopping
 * event registration. Most branches return Unit; type 2 returns a Boolean.
 */
package consent.callbacks

import analytics.ets.EtsEventRegistry
import analytics.ets.EventBatchController
import analytics.ets.EventsClearedListener
import analytics.ets.coroutines.EtsScope

import androidx.core.view.isVisible

import app.common.TextHolder
import app.consent.ui.LinkClickHandler

import com.renlarix.sdk.mraid.MraidAdRenderer

import consent2.ConsentManagerImpl
import consent2.ccpa.CcpaState
import consent2.region.Region

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

/**
 * Callback shared by several call sites; [type] selects the action performed on [target].
 */
class BatchCallbackFunction(
    private val target: Any,
    private val type: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> {
                val state = value as State
                val fragment = target as PrivacySettingsFragment
                val switchController = fragment.switchController
                // The switch bar is enabled or disabled from the same State object that sets the
                // CCPA container's visibility. Both views therefore always reflect one emission.
                if (state.switchBarEnabled) {
                    switchController.enable(fragment.binding.switchBar)
                } else {
                    switchController.disable(fragment.binding.switchBar, null)
                }
                fragment.binding.ccpaContainer.isVisible = state.isDnsVisible
                Unit
            }
            1 -> MraidAdRenderer.g(target as MraidAdRenderer, value as Throwable)
            2 -> {
                val region = value as Region
                // Yields true only for region US_CA with CCPA state UNKNOWN. For example, US_CA
                // with UNKNOWN gives true, while any other region gives false without reading
                // ccpaConsent, because && short-circuits.
                region == Region.US_CA &&
                    (target as ConsentManagerImpl).ccpaConsent.currentState() == CcpaState.UNKNOWN
            }
            3 -> {
                val link = value as String
                (target as LinkClickHandler).onLinkClick(link)
                Unit
            }
            4 -> {
                val text = value as String
                (target as TextHolder).text = text
                Unit
            }
            5 -> {
                val count = value as Long
                (target as EventBatchController).logger.info { "[BATCH] Event Count trigger, count: $count" }
                Unit
            }
            else -> {
                val isEnabled = value as Boolean
                val registry = target as EtsEventRegistry
                // When enabled, incoming events are saved one by one and the subscription is
                // stored in registry.disposable. Pending events are then sent on EtsScope.
                if (isEnabled) {
                    registry.logger.info { "[REG] Start registering events" }
                    val disposable = Observable.wrap(registry.events).flatMapCompletable(registry::saveEventCompletable).subscribe({ }, { })
                    registry.disposable.set(disposable)
                    EtsScope.launch {
                        registry.sendPendingEvents()
                    }
                } else {
                    registry.logger.info { "[REG] Stop registering events, deleting events from db" }
                    // When disabled, the stored subscription slot is set to null and all events
                    // are deleted on the io scheduler. EventsClearedListener runs on completion.
                    registry.disposable.set(null)
                    val deletion = Completable.fromAction { registry.deleteAllEvents() }
                        .subscribeOn(Schedulers.io())
                        .doOnComplete(EventsClearedListener(registry))
                    val onError: (Throwable) -> Unit = { error -> registry.onDeleteEventsFailed(error) }
                    // A deletion failure is passed to onDeleteEventsFailed and then turned into
                    // completion by onErrorComplete.
                    deletion.doOnError { onError(it) }.onErrorComplete().subscribe({ }, { })
                }
                Unit
            }
        }
    }
}
