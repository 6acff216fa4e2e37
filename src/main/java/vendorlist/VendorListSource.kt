package vendorlist

import java.io.File
import java.util.concurrent.Callable
import kotlin.concurrent.withLock

/**
 * The stored vendor list's JSON (filesDir/vendor_list.json); an IOException when none is stored.
 * Read under the provider's store lock, so a list being written is never read half-written.
 */
class VendorListSource(private val provider: VendorListProviderImpl) : Callable<String> {

    override fun call(): String = provider.lock.withLock { File(provider.context.filesDir, "vendor_list.json").readText() }
}
