/*
 * Computes the overlay's horizontal position, attaches it to the container strip and records it as
 * the current overlay.
 */
package banner

import android.view.View
import java.lang.ref.WeakReference

internal class OverlayPositioner(
    private val view: View,
    private val placementProvider: () -> Placement,
    private val containerWidth: Int,
    private val bannerWidth: Int,
    private val overlayWidth: Int,
    private val anchorView: View,
    private val container: BannerContainerImpl
) : Runnable {
    override fun run() {
        val xPos = when (placementProvider()) {
            // Assumes a centered banner and aligns the overlay's right edge with the banner's:
            // container 1080, banner 320, overlay 64 gives (1080 + 320) / 2 − 64 = 636.
            Placement.End -> (containerWidth + bannerWidth) / 2 - overlayWidth
            // Starts where the banner's left edge is.
            Placement.Start -> anchorView.left
            // Example: 1080 / 2 − 64 / 2 = 508.
            Placement.Center -> containerWidth / 2 - overlayWidth / 2
        }.toFloat()
        Logger.d { "[CC_PROTECT] apply protection: [containerWidth = ${containerWidth}px, bannerWith = ${bannerWidth}px, overlayWidth = ${overlayWidth}px, xPos = ${xPos}px]" }
        this.view.x = xPos
        container.wrapper.addView(view)
        container.bannerRef = WeakReference(view)
    }
}
