package consent2.vendorlist

import vendorlist.VendorListData

/** The consent given to a vendor list: the ids of the purposes and vendors consented, and of those by legitimate interest. */
class VendorConsent(val purposes: Set<Int>, val legIntPurposes: Set<Int>, val vendors: Set<Int>, val legIntVendors: Set<Int>)

/** The consent to [data]: each of its purposes, leg. int. purposes, vendors and leg. int. vendors where the flag of that kind is on. */
fun createVendorConsent(
    data: VendorListData,
    purposes: Boolean,
    legIntPurposes: Boolean,
    vendors: Boolean,
    legIntVendors: Boolean,
) = VendorConsent(
    if (purposes) data.purposes.map { it.id }.toSet() else emptySet(),
    if (legIntPurposes) data.vendors.flatMap { v -> v.legIntPurposes.map { it.id } }.toSet() else emptySet(),
    if (vendors) data.vendors.map { it.id }.toSet() else emptySet(),
    if (legIntVendors) data.vendors.filter { it.legIntPurposes.isNotEmpty() }.map { it.id }.toSet() else emptySet(),
)
