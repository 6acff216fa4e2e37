package vendorlist

import vendorlist.VendorListData

/** Turns the server's vendor list into the program's [VendorListData]. */
class VendorListStore {

    /** The last vendor list mapped, as the server gave it. */
    @Volatile
    var current: VendorListDto? = null
        private set

    /** The list in [language]: the server's list has its texts in the one language it was asked in. */
    fun map(language: String, dto: VendorListDto): VendorListData = map(dto)

    fun map(dto: VendorListDto): VendorListData {
        current = dto
        val purposes = dto.purposes.values.map { VendorListData.Purpose(it.id, it.name, it.description) }.sortedBy { it.id }
        val byId = purposes.associateBy { it.id }
        fun purposesOf(ids: List<Int>) = ids.map { byId[it] ?: VendorListData.Purpose(it, "", "") }
        val vendors = dto.vendors.values.sortedBy { it.id }.map {
            VendorListData.Vendor(it.id, it.name, purposesOf(it.purposes), purposesOf(it.legIntPurposes), it.specialPurposes)
        }
        return VendorListData(
            dto.gvlSpecificationVersion,
            dto.vendorListVersion,
            dto.tcfPolicyVersion,
            dto.gvlSpecificationVersion,
            purposes,
            vendors
        )
    }
}
