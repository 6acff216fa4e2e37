package scope

import adslog.AdsLog

import java.util.logging.Level

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Where the banner load cycles run: on the main thread, where their views are; failures are logged. */
object AdsScope {

    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, error ->
            if (AdsLog.logger.isEnabled) {
                AdsLog.logger.logger.log(Level.SEVERE, "Ads coroutine failed: ${error.message}", error)
            }
        }
    )
}
