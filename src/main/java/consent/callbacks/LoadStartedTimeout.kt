/*
 * Waits 10 seconds off the caller's thread, then reports error 408 to the view model. Cancelling
 * the coroutine during the delay skips the report.
 */
package consent.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LoadStartedTimeout(
    private val viewModel: PrivacySettingsViewModel,
) {

    suspend fun onLoadStarted() {
        withContext(Dispatchers.Default) {
            delay(10_000L)
        }
        // 408: request timeout
        viewModel.onLoadError(408)
    }
}
