package consent

/**
 * Represents internal LAT state.
 * @param isEnable whether LAT is enabled.
 * @param isInitialValue true indicates that observed value is initial.
 */
data class LatState(
    val isEnable: Boolean,
    val isInitialValue: Boolean
)
