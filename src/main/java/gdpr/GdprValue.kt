package gdpr

/** The user's GDPR consent: not given yet, accepted, rejected, or accepted in part (some purposes or vendors). */
enum class GdprValue {
    UNKNOWN,
    ACCEPTED,
    REJECTED,
    PARTIAL
}
