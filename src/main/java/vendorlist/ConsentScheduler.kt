package vendorlist

import app.consent.bits.ConsentBitSet

/** Builds the consent bits for a vendor list. */
class ConsentScheduler {

    /**
     * The consent state for [vendorList] with every purpose and vendor bit set to the given
     * answers (all true: accepted; all false: rejected).
     */
    fun createVendorListState(
        vendorList: VendorListData,
        purposes: Boolean,
        legIntPurposes: Boolean,
        vendors: Boolean,
        legIntVendors: Boolean
    ): VendorListState {
        val maxPurpose = VendorListUtils.getMaxPurposeId(vendorList.purposes)
        val maxVendor = VendorListUtils.getMaxVendorId(vendorList.vendors)
        val purposeIds = vendorList.purposes.map { it.id }
        return VendorListState.create(
            vendorList.specVersion,
            vendorList.vendorListVersion,
            createBitSet(maxPurpose, purposes, purposeIds),
            createBitSet(maxPurpose, legIntPurposes, VendorListUtils.LEG_INT_PURPOSE_IDS.map { it.toInt() }.filter { it <= maxPurpose }),
            createBitSet(maxVendor, vendors, VendorListUtils.getConsentVendorIds(vendorList.vendors) + VendorListUtils.getSpecialVendorIds(vendorList.vendors)),
            createBitSet(maxVendor, legIntVendors, VendorListUtils.getLegIntVendorIds(vendorList.vendors))
        )
    }

    companion object {
        /** A bit set of [length] bits, [value] at each of [ids] (null: none set). */
        @JvmStatic
        fun createBitSet(length: Int, value: Boolean, ids: Collection<Int>?): ConsentBitSet =
            ConsentBitSet(length).apply { ids?.forEach { setBitTo(it, value) } }
    }
}
