package vendorlist

/**
 * A vendor list: its TCF (specification), list and policy versions, its purposes, and its vendors
 * with the purposes each asks consent for or claims a legitimate interest in.
 */
data class VendorListData(
    val tcfVersion: Int,
    val vendorListVersion: Int,
    val policyVersion: Int,
    val specVersion: Int,
    val purposes: List<Purpose>,
    val vendors: List<Vendor>
) {
    data class Purpose(val id: Int, val name: String, val description: String)

    data class Vendor(
        val id: Int,
        val name: String,
        val purposes: List<Purpose>,
        val legIntPurposes: List<Purpose>,
        val specialPurposes: List<Int>
    )
}
