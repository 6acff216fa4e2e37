package gdpr

/** The user's GDPR consent: not given yet, accepted or rejected. */
enum class GdprValue {
    UNKNOWN,
    ACCEPTED,
    REJECTED
}
