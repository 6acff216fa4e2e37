/*
 * Reads the vendor list JSON bundled in the app assets, after first publishing the bundled vendor
 * count to the provider's vendorsCountFlow. lazyVendorListVersion runs it through
 * Single.fromCallable.
 */
package vendorlist

import synclog.SyncLoggerHolder
import streamutils.StreamUtils
import java.io.IOException
import java.util.concurrent.Callable
import java.util.logging.Level

class EmbeddedVendorListLoader(
    private val provider: VendorListProviderImpl
) : Callable<String> {

    @Throws(IOException::class)
    override fun call(): String {
        // A failure reading or parsing the count is only logged, so the list itself still loads. A
        // count of zero or less leaves vendorsCountFlow untouched.
        provider.runCatching {
            val vendorsCount = context.assets.open("embedded_vendor_list_count").run(StreamUtils::readString).toInt()
            if (vendorsCount > 0) {
                val logger = SyncLoggerHolder.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "[VendorList] vendors count loaded: $vendorsCount")
                }
                vendorsCountFlow.complete(vendorsCount)
            }
        }.onFailure {
            val logger = SyncLoggerHolder.logger
            if (logger.isEnabled) {
                logger.delegate.log(Level.SEVERE, "[VendorList] failed to read embedded vendors count", it)
            }
        }
        val logger = SyncLoggerHolder.logger
        if (logger.isEnabled) {
            logger.delegate.log(Level.FINE, "[VendorList] Loading stored vendor list from assets")
        }
        // A failure opening this asset is not caught, so it becomes the call's error.
        return provider.context.assets.open("embedded_vendor_list.json").run(StreamUtils::readString)
    }
}
