package preferences

/** A purpose's state in the ad preferences, as a number (the adprefs' shared instances give 0 and 7). */
open class PurposeState(val state: Int)
