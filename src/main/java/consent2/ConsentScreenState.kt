package consent2

/** The consent engine's step: the easy consent to ask, the ads consent to ask, or done. */
enum class ConsentScreenState {
    SHOW_EASY_CONSENT,
    SHOW_ADS_CONSENT,
    FINISH
}
