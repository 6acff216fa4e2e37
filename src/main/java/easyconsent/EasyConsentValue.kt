package easyconsent

/** The easy consent (the terms and the privacy policy): not given yet, or accepted. */
enum class EasyConsentValue {
    UNKNOWN,
    ACCEPTED
}
