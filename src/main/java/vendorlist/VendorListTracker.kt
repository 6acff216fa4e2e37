package vendorlist

import consent.log.ConsentLog

/** Logs each vendor list that the stored consent follows. */
object VendorListTracker {

    fun track(vendorList: VendorListData) =
        ConsentLog.fine { "[VendorList] vendor list ${vendorList.vendorListVersion} applied (${vendorList.vendors.size} vendors)" }
}
