package vendorlist

import java.io.File
import java.util.concurrent.Callable

/** The stored vendor list's JSON (filesDir/vendor_list.json); an IOException when none is stored. */
class VendorListSource(private val provider: VendorListProviderImpl) : Callable<String> {

    override fun call(): String = File(provider.context.filesDir, "vendor_list.json").readText()
}
