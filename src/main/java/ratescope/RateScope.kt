package ratescope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Where the rate module follows the config, for the application's lifetime.
 */
object RateScope {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
