package banner

interface BannerPlacementInfo {
    val placement: String
    val config: BannerSettings
}
