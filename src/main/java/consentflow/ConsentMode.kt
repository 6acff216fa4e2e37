package consentflow

/**
 * How the game opens the consent flow: as the engine's step says (NORMAL, FORCED), or straight to
 * the ads consent (its ad preferences), the easy consent, or the terms or privacy page of the easy
 * consent; or the privacy settings.
 */
enum class ConsentMode {
    NORMAL,
    FORCED,
    ADS_FORCED,
    EASY_FORCED,
    EASY_FORCED_NEW,
    EASY_TERMS_FORCED,
    EASY_PRIVACY_FORCED,
    PRIVACY_SETTINGS
}
