package vendorlist

/**
 * The vendor list as the consent server sends it, in the IAB Global Vendor List's shape (the
 * fields the program reads).
 */
class VendorListDto(
    val gvlSpecificationVersion: Int = 0,
    val vendorListVersion: Int = 0,
    val tcfPolicyVersion: Int = 0,
    val purposes: Map<String, PurposeDto> = emptyMap(),
    val vendors: Map<String, VendorDto> = emptyMap()
) {
    class PurposeDto(val id: Int = 0, val name: String = "", val description: String = "")

    class VendorDto(
        val id: Int = 0,
        val name: String = "",
        val purposes: List<Int> = emptyList(),
        val legIntPurposes: List<Int> = emptyList(),
        val specialPurposes: List<Int> = emptyList()
    )
}
