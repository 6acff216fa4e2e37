package vendorlist

/** What the consent migration reads of a vendor list's vendors and purposes. */
object VendorListUtils {

    /** The TCF v2 purposes that ask consent, and those that a legitimate interest may stand for. */
    @JvmField
    val PURPOSE_IDS = (1..11).map { it.toLong() }

    @JvmField
    val LEG_INT_PURPOSE_IDS = (2..11).map { it.toLong() }

    @JvmStatic
    fun getConsentVendorIds(vendors: List<VendorListData.Vendor>): Set<Int> =
        vendors.filter { it.purposes.isNotEmpty() }.map { it.id }.toSet()

    @JvmStatic
    fun getLegIntVendorIds(vendors: List<VendorListData.Vendor>): Set<Int> =
        vendors.filter { it.legIntPurposes.isNotEmpty() }.map { it.id }.toSet()

    /** Vendors that act only for special purposes (no purpose to consent to). */
    @JvmStatic
    fun getSpecialVendorIds(vendors: List<VendorListData.Vendor>): Set<Int> =
        vendors.filter { it.specialPurposes.isNotEmpty() && it.purposes.isEmpty() }.map { it.id }.toSet()

    @JvmStatic
    fun getMaxVendorId(vendors: List<VendorListData.Vendor>): Int = vendors.maxOfOrNull { it.id } ?: 0

    @JvmStatic
    fun getMaxPurposeId(purposes: List<VendorListData.Purpose>): Int = purposes.maxOfOrNull { it.id } ?: 0
}
