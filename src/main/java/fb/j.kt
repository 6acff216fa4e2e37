package fb

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * kotlinx-coroutines' SupervisorJob under the short name the code calls: [g] makes one.
 */
object j {

    @JvmStatic
    fun g(): CompletableJob = SupervisorJob()
}
