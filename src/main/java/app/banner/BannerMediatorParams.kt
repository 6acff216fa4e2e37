/*
 * Per-load inputs for loadBanner: a custom floor plus the placement info that BannerPlacementInfo
 * requires. Data-class equality compares all three fields.
 */
package app.banner

import banner.BannerPlacementInfo
import floor.CustomFloor
import ads.applovin.config.ApplovinBiddingConfig as BannerInfo

internal data class BannerMediatorParams(
    val customFloor: CustomFloor,
    override val bannerInfo: BannerInfo,
    override val placement: String,
) : BannerPlacementInfo
