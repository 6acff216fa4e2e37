package app.consent.navigation

/** The consent screens as their events name them. */
enum class Screen {
    CONSENT
}
