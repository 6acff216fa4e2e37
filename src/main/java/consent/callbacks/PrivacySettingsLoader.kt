/*
 * Loads the privacy page data on the Default dispatcher. It zips the first instance id and the ad
 * info through PrivacyHeadersBuilder, then assigns the pair of instance id and headers to pageData
 * on the caller's context.
 */
package consent.callbacks

import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.internal.functions.Functions

class PrivacySettingsLoader(
    private val viewModel: PrivacySettingsViewModel,
) {

    suspend fun load() {
        viewModel.pageData.value =
            withContext(Dispatchers.Default) {
                val instanceId = viewModel.instanceId
                val deps = viewModel.identity
                val fetchInstance = deps.instanceIdSource.firstOrError()
                val adInfo = deps.getAdInfo()
                val builder = PrivacyHeadersBuilder(viewModel)
                val headers = Functions.toFunction(CallbackAdapter(builder, 0))
                // blockingGet blocks this worker thread until both sources emit. If either source
                // errors, or instanceIdSource completes empty, that error is rethrown here.
                Pair(instanceId, Single.zipArray(headers, fetchInstance, adInfo).blockingGet() as Map<*, *>)
            }
    }
}
