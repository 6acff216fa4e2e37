package preferences

/** Whether the ad preferences' list is loading, or could not be loaded. */
enum class AdPreferenceState {
    Loading,
    Error
}
