package fb

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * kotlinx-coroutines' SupervisorJob() under the name the scopes call.
 */
object j {

    @JvmStatic
    fun g(): CompletableJob = SupervisorJob()
}
