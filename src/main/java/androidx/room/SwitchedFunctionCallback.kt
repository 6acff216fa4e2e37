/*
 * Picks one of six branches by the integer fixed at construction and casts target and argument per
 * branch, so a wrong pairing fails its cast; values above 4 build the consent-screen view model.
 * Besides delegation and storing an identifier, it logs stream errors, assembles the event-config
 * request pipeline and wraps a batch-start task as a single.
 */
package androidx.room

import android.content.Context
import com.applovin.mediation.adapters.ConfigFetcher
import androidx.fragment.app.Fragment
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorrafen.ads.ConsumerAdapter
import completable.SingleCompletable
import completable.WrappedCompletable
import consentinfo.ConsentInfoTracker
import consentscreen.ConsentScreenViewModel
import consentui.ConsentFragmentFactory
import debug.DebugMode
import ets.BatchStartTask
import analytics.ets.EventBatchController
import com.lorrafen.ads.ConsumerAdapter as ConfigUpdateConsumer
import eventinfo.EventInfoConfigErrorLog
import eventinfo.EventInfoConfigManager
import eventinfolog.ConsentLoggerHolder
import java.util.logging.Level
import navigation.NavigationHandler
import app.analytics.params.UserIdEnricher
import rxerrors.IgnoredError
import rxlog.RxErrorLog
import schedulers.Schedulers
import single.CallableSingle
import single.DoOnSuccessSingle
import single.ObservingSingle
import single.SupplierSingle

/**
 * Single-argument callback that runs one of several actions on [target], chosen by [name].
 */
class SwitchedFunctionCallback(
    val target: Any?,
    val name: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (name) {
        0 -> RoomConnectionManager.a(target as RoomConnectionManager, p1 as SupportSQLiteDatabase)
        1 -> {
            val euid = p1 as String
            (target as UserIdEnricher).euid = euid
            Unit
        }
        2 -> {
            val error = p1 as Throwable
            val logger = RxErrorLog.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.SEVERE, error.message ?: "", error)
            }
            // In debug mode every error except the ignored kind is rethrown
            if (DebugMode.isEnabled(target as Context) && error !is IgnoredError) {
                throw error
            }
            // Reached outside debug mode or for IgnoredError: the error is only logged, and the
            // call returns Unit.
            Unit
        }
        3 -> {
            val easyAppId = p1 as String
            val logger = ConsentLoggerHolder.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.FINE, "[EventInfoConfig] All conditions met: starting config request")
            }
            val manager = target as EventInfoConfigManager
            // The request uses the supplied app id and the manager's api and runs on the io
            // scheduler. A successful result goes to ActionDispatchCallback branch 4, which logs
            // and applies the config, and failures go to the error logger. The whole chain is
            // returned as a completable.
            val request = ConfigFetcher(easyAppId, manager.api)
            val single = CallableSingle(request).subscribeOn(Schedulers.io)
            val withSuccess = DoOnSuccessSingle(single, ConfigUpdateConsumer(ActionDispatchCallback(manager, 4), 0))
            val withError = ObservingSingle(withSuccess, ConsumerAdapter(EventInfoConfigErrorLog(3), 1))
            WrappedCompletable(SingleCompletable(withError))
        }
        4 -> SupplierSingle(BatchStartTask(target as EventBatchController))
        else -> {
            val fragment = p1 as Fragment
            val factory = target as ConsentFragmentFactory
            val component = factory.component
            ConsentScreenViewModel(
                fragment,
                NavigationHandler(component.navigator),
                component.dependencies.consentManager,
                ConsentInfoTracker(component.getConsentInfo(), factory.analytics),
                component.dependencies.preferenceStore
            )
        }
    }
}
