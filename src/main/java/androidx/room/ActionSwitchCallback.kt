/*
 * Picks one of six branches by the id fixed at construction and casts target and argument per
 * branch, so a wrong pairing fails its cast. Ids above 4 all reach the cleanup-logging branch.
 * Besides two delegating branches, it sends a screens-closed event, feeds partner lists to a
 * fragment, and stops an event batch.
 */
package androidx.room

import analytics.Analytics as AnalyticsTracker
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.AsyncListDiffer
import com.lorrafen.analytics.event.Event as CustomEvent
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import com.ogury.ad.internal.l_2
import com.ogury.ad.internal.x_2
import consent2.ConsentManagerImpl
import analytics.ets.CleanUpOutdatedEventController
import analytics.ets.EventBatchController
import java.util.logging.Level
import kotlin.jvm.internal.m0

/**
 * Single-argument callback that runs one of several actions on [target], chosen by [id].
 */
class ActionSwitchCallback(
    val target: Any?,
    val id: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> AmbiguousColumnResolver.c(target as m0, p1 as List<Nothing>)
        1 -> x_2.a(target as x_2, p1 as l_2)
        2 -> {
            val eventLogger = (target as ConsentManagerImpl).eventLogger
            // The builder is filled with the event logger's shared parameters before it is built
            // and sent through the global tracker instance.
            val builder = CustomEvent.Builder("gdpr_screens_closed")
            eventLogger.paramsProvider.fillParams(builder)
            AnalyticsTracker.instance.send(builder.build())
            Unit
        }
        3 -> {
            val list = p1 as List<*>
            val fragment = target as PartnersFragment
            // A copy of the list is submitted, so later changes to the caller's list do not affect
            // what the differ compares. The root gets a one-shot pre-draw action only while the
            // fragment's content is not yet shown.
            val adapter = fragment.listAdapter
            (adapter.differ.value as AsyncListDiffer<Any?>)
                .submitList(list.toList(), app.action.RebindRows(7, adapter, list))
            if (!fragment.isContentShown) {
                val root = fragment.binding.root
                OneShotPreDrawListener.add(root, PartnersFragment.PreDrawAction(root, fragment))
            }
            Unit
        }
        4 -> {
            val started = p1 as Boolean
            // Only false has an effect: the started flag is cleared and the stored disposable is
            // dropped, so a later start sees no running batch. True is ignored.
            if (!started) {
                val controller = target as EventBatchController
                val logger = controller.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.INFO, "[BATCH] Stopping")
                }
                controller.batchStarted.set(false)
                controller.disposable.set(null)
            }
            Unit
        }
        else -> {
            // The deleted count may be null, and it is then logged as null.
            val deleted = p1 as Int?
            val logger = (target as CleanUpOutdatedEventController).logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.INFO, "[CLEAN] Outdated events clean up finished, deleted: $deleted")
            }
            Unit
        }
    }
}
