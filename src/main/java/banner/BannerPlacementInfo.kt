/*
 * Pairs a placement name with the banner settings for it.
 */
package banner

interface BannerPlacementInfo {
    val placement: String
    val bannerInfo: BannerSettings
}
