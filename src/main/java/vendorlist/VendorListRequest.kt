package vendorlist

import io.reactivex.Single

/** The vendor list for a screen that shows it. */
object VendorListRequest {

    /**
     * Waits [timeoutMs] at the most for a refresh; then the stored list, or the embedded one when
     * none is stored.
     */
    @JvmStatic
    fun load(provider: VendorListProvider, timeoutMs: Long): Single<VendorListData> =
        provider.getVendorList(useEmbeddedOnTimeout = true, timeout = timeoutMs)
}
