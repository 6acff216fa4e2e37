package consent.analytics

import consent.log.ConsentLog

import io.reactivex.Observable

import vendorlist.VendorListData

/** The consent policy for new vendor lists and ads consent states. */
object PolicyTracker {

    /** [vendorList] once more, unless its version is one of [blockedCodes], which are not applied. */
    fun apply(vendorList: VendorListData, blockedCodes: Set<Int>): Observable<VendorListData> =
        if (vendorList.vendorListVersion in blockedCodes) Observable.empty() else Observable.just(vendorList)

    fun onUsPrivacyStateResolved(state: Any) = ConsentLog.fine { "[Policy] ads consent resolved: $state" }
}
