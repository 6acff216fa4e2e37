/*
 * Stores a freshly fetched list and signals refreshGuard, as the success step of
 * refreshVendorList.
 */
package vendorlist

import synclog.SyncLoggerHolder
import java.util.logging.Level

class VendorListUpdateHandler(
    private val provider: VendorListProviderImpl,
    private val language: String
) : (Pair<String, VendorListData>) -> Unit {
    override fun invoke(result: Pair<String, VendorListData>) {
        // Storing comes before refreshGuard.complete(). If storing throws, the doOnError step in
        // refreshVendorList completes the guard instead.
        provider.storeVendorList(result.second, language, result.first)
        val logger = SyncLoggerHolder.logger
        if (logger.isEnabled) {
            logger.delegate.log(Level.FINE, "[VendorList] Vendor list updated, version=${result.second.vendorListVersion}")
        }
        provider.refreshGuard.complete()
    }
}
