package banner

import android.view.View

internal interface BannerController : AdLifecycle {

    /**
     * Banner view to show
     */
    val bannerView: View?

    /**
     * Calculate new banner size according to `requestedSize`
     */
    fun calculateSize(requestedSize: BannerSizeRequest): BannerSize

    /**
     * BaseBannerAd only forwards this value to its AdLogger; no unit or range is enforced here.
     */
    fun setRefreshInterval(interval: Long)

    /**
     * Checks if banner is currently showing
     */
    fun isShowing(): Boolean

    /**
     *  Force show banner immediately
     *  @return operation success
     */
    fun show(): Boolean
}
