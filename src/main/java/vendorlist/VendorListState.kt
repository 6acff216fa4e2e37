package vendorlist

import app.consent.bits.ConsentBitSet

/**
 * The consent given for one vendor list: its specification and list versions, and the bits of the
 * purposes and vendors consented to, and of those whose legitimate interest stands (ids from 1).
 */
data class VendorListState(
    val specVersion: Int,
    val vendorListVersion: Int,
    val purposes: ConsentBitSet,
    val legIntPurposes: ConsentBitSet,
    val vendors: ConsentBitSet,
    val legIntVendors: ConsentBitSet
) {
    companion object {
        @JvmStatic
        fun create(
            specVersion: Int,
            vendorListVersion: Int,
            purposes: ConsentBitSet,
            legIntPurposes: ConsentBitSet,
            vendors: ConsentBitSet,
            legIntVendors: ConsentBitSet
        ) = VendorListState(specVersion, vendorListVersion, purposes, legIntPurposes, vendors, legIntVendors)
    }
}
