package easyconsent

/** The easy consent (the terms and the privacy policy): not given yet, or accepted. */
enum class EasyConsentValue {
    UNKNOWN,
    ACCEPTED;

    /** The state's code in the consent sync. */
    val code: Int
        get() = ordinal
}
