package ui.state

/** True when every answer is yes, false when every one is no, null when they differ. */
fun List<Boolean>.allAccepted(): Boolean? = when {
    all { it } -> true
    none { it } -> false
    else -> null
}
