/*
 * Chooses what happens when the refresh in getVendorList fails for any reason, not only a timeout.
 * The returned Completable replaces the failed refresh before the stored list is read.
 */
package vendorlist

import io.reactivex.Completable
import synclog.SyncLoggerHolder
import java.util.logging.Level

class VendorListTimeoutHandler(
    private val provider: VendorListProviderImpl,
    private val useEmbedded: Boolean
) : (Throwable) -> Completable {
    override fun invoke(error: Throwable): Completable {
        val logger = SyncLoggerHolder.logger
        if (logger.isEnabled) {
            logger.delegate.log(Level.CONFIG, "[VendorList] get vendorList timeout, use embedded=$useEmbedded")
        }
        // The embedded asset is stored only when useEmbedded is true and there is no usable cache.
        // Every other case completes, so the stored list is read as it is.
        return if (useEmbedded) {
            if (provider.shouldUseCache()) {
                Completable.complete()
            } else {
                provider.lazyVendorListVersion.value
            }
        } else {
            Completable.complete()
        }
    }
}
