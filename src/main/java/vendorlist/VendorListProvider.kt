/*
 * Declares one entry point for vendor list data as an RxJava Single, with every option defaulted.
 */
package vendorlist

import io.reactivex.Single

interface VendorListProvider {
    fun getVendorList(force: Boolean = false,
                      useEmbeddedOnTimeout: Boolean = false,
                      timeout: Long? = null,
                      useCache: Boolean = false): Single<VendorListData>
}
