package app.consent.ccpa

/** The user's CCPA choice (California): none yet, or whether they opted out of the sale of data. */
enum class CcpaState(val isOptedOut: Boolean) {
    UNKNOWN(false),
    OPTED_IN(false),
    OPTED_OUT(true);

    /** Whether the user asks not to sell their data, under the name the privacy settings read. */
    val doNotSell: Boolean
        get() = isOptedOut

    companion object {
        /** The CCPA notice accepted (ActionDispatchCallback's kind 3): no opt-out. */
        @JvmField
        val ACCEPTED = OPTED_IN
    }
}
