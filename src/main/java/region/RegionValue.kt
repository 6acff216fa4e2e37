package region

/**
 * The device's region as the consent server names it ([code]). Consent is asked in the EU; in
 * California the CCPA applies instead; elsewhere the server's "applies" answer decides.
 */
enum class RegionValue(val code: String) {
    UNKNOWN("unknown"),
    EU("eu"),
    US_CA("us_ca"),
    OTHER("other");

    companion object {
        fun fromCode(code: String?): RegionValue = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
