/*
 * Checks a vendor list read from local storage against the server versions from regionProvider,
 * and either passes it through unchanged or fails the stream. createVendorListFlow applies it as a
 * map step.
 */
package vendorlist

import synclog.SyncLoggerHolder
import java.util.logging.Level

class CachedVendorListValidator(
    private val provider: VendorListProviderImpl,
    private val skipVersionCheck: Boolean
) : (VendorListData) -> VendorListData {

    override fun invoke(data: VendorListData): VendorListData {
        val serverVendorListVersion: Int = provider.regionProvider.serverVendorListVersion
        val serverTcfVersion: Int = provider.regionProvider.serverTcfVersion.get().toInt()
        return when {
            // The list is rejected only when both versions lag. With tcf 2 against server 3 and
            // list 100 against 120, it throws. With tcf 3 and list 100, it passes. When
            // skipVersionCheck is true, every list passes.
            !skipVersionCheck && data.tcfVersion < serverTcfVersion && data.vendorListVersion < serverVendorListVersion -> {
                val logger = SyncLoggerHolder.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.WARNING, "[VendorList] error on loadCachedVendorList: incompatible versions")
                }
                throw Exception("[VendorList] couldn't load vendor list, loaded version < server")
            }
            else -> data
        }
    }
}
