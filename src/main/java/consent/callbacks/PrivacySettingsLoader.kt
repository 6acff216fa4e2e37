package consent.callbacks

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import io.reactivex.functions.BiFunction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrivacySettingsLoader(
    private val viewModel: PrivacySettingsViewModel,
) {

    suspend fun load() {
        viewModel.pageData.value =
            withContext(Dispatchers.Default) {
                val instanceId = viewModel.instanceId
                val deps = viewModel.identity
                // Fetched concurrently with the advertising info and combined below.
                val fetchInstance = bu.i(deps.instanceIdSource)
                val adInfo = deps.getAdInfo()
                val builder = PrivacyHeadersBuilder(viewModel)
                // CallbackAdapter kind 0's apply, reached here while CallbackAdapter waits on the
                // ad SDKs of its other members
                val headers = ut.a_2.a_3(BiFunction<Any, Any, Any> { p0, p1 -> builder(p0 as String, p1 as AdvertisingIdClient.Info) })
                // blockingGet holds this Default worker thread until both sources and the header
                // map are ready.
                Pair(instanceId, cu.r_2(arrayOf(fetchInstance, adInfo), headers).blockingGet() as Map<*, *>)
            }
    }
}
