package rateconfig

/**
 * The rate section of the remote config: whether the rate dialog is on, the config [version] its
 * events carry, the dialog's texts, and its limits: at most [maxViews] impressions, and one only
 * from the [minRequests]th request on, and [sessionInterval] sessions after the last.
 */
data class RateConfig(
    val isEnabled: Boolean,
    val version: Int,
    val title: String,
    val message: String,
    val positiveButton: String,
    val negativeButton: String,
    private val maxViews: Int,
    val minRequests: Int,
    val sessionInterval: Int
) {

    fun maxViews(): Int = maxViews

    companion object {

        /** Until a config with a rate section comes, there is no rate dialog. */
        @JvmField
        val DEFAULT = RateConfig(
            isEnabled = false,
            version = 0,
            title = "",
            message = "",
            positiveButton = "",
            negativeButton = "",
            maxViews = 1,
            minRequests = 1,
            sessionInterval = 1
        )
    }
}
