package partners

/** A partner outside the vendor list (Google's additional-consent providers, AGAP). */
data class Vendor(val id: Int, val name: String)
