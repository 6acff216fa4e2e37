/*
 * Runs one of six small actions on its target, chosen by kind. The actions are: start a
 * server-events load, compare feature configs, apply cache size settings, store the advertising
 * ID, refresh the ad-preferences list, or post a polling task.
 */
package app.action

import androidx.recyclerview.widget.AsyncListDiffer
import app.consent.adprefs.AdPrefsFragment
import app.device2.AdDeviceInfo as DeviceState
import cache.CacheController
import cacheconfig.CacheConfig
import feature.FeatureManager
import featureconfig.FeatureConfig
import io.reactivex.schedulers.Schedulers
import polling.PollingTask
import reactivesingle.CreatedSingle

class ListenerAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // Builds a Single that performs the load on the IO scheduler when it is subscribed;
            // nothing runs here.
            0 -> {
                val module = target as AdsSdkContext
                val requestContext = RequestContext(module.dependencies.httpClient(), module.deviceInfo)
                val loader = ServerEventsLoader(requestContext, 0)
                CreatedSingle(loader).subscribeOnScheduler(Schedulers.io())
            }
            1 -> {
                val config = o as FeatureConfig
                val manager = target as FeatureManager
                // Returns true when there is no delegate yet or the enabled flag changed;
                // otherwise it returns false.
                manager.delegate == null || manager.config.isEnabled != config.isEnabled
            }
            2 -> {
                val cacheConfig = o as CacheConfig
                val tracker = (target as CacheController).cacheSizeTracker
                tracker.settings = cacheConfig.sizeSettings
                Unit
            }
            3 -> {
                (target as DeviceState).advertisingId = o as String?
                Unit
            }
            4 -> {
                val value = o as List<*>
                val listAdapter = (target as AdPrefsFragment).listAdapter
                @Suppress("UNCHECKED_CAST")
                (listAdapter.differ as AsyncListDiffer<Any?>).submitList(
                    value.toList(),
                    RebindRows(7, listAdapter, value)
                )
                Unit
            }
            else -> {
                val task = target as PollingTask
                // Posts the task's runnable to its handler instead of running it inline.
                task.handler.post(task.runnable)
                Unit
            }
        }
    }
}
