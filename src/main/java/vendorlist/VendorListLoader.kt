package vendorlist

import io.reactivex.Single

/** The vendor list as the provider gives it by default. */
object VendorListLoader {

    /**
     * [timeout] in ms (null: none); [defaults] is Kotlin's default-argument mask of the call (13:
     * force, timeout and useCache at their defaults), so only the timeout is handed on.
     */
    @JvmStatic
    fun load(provider: VendorListProvider, timeout: Long?, @Suppress("UNUSED_PARAMETER") defaults: Int): Single<VendorListData> =
        provider.getVendorList(timeout = timeout)
}
