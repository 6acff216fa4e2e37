package banner

/**
 * Value record of a container's identity hashes, banner height, offset and position.
 */
data class BannerContainerSnapshot(
    val contextHashCode: Int,
    val frameLayoutHashCode: Int,
    val bannerHeight: Int,
    val verticalOffsetPx: Int,
    val bannerPosition: BannerPosition
)
