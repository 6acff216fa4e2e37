package eprivacy

/** The user's ads consent: not given yet, accepted or rejected. */
enum class UsPrivacyValue {
    UNKNOWN,
    ACCEPTED,
    REJECTED
}
