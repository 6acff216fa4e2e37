/*
 * Waits for the banner's next layout to learn its width, then sizes an overlay as a percentage of
 * that width. It then posts an OverlayPositioner to place the overlay in the strip.
 */
package banner

import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.math.roundToInt

internal class ProtectionOverlayTask(
    private val impl: BannerContainerImpl,
    private val widthRatio: () -> Float,
    private val banner: View,
    private val placementProvider: () -> Placement
) {
    suspend fun run(scope: CoroutineScope) {
        // Read before the suspension below, so a resize during the wait is not reflected.
        val containerWidth = impl.wrapper.width
        suspend fun bannerWidth(): Int = scope.async {
            BannerWidthCoroutine(impl, banner).await()
        }.await()
        val widthPxRaw = bannerWidth()
        val factor = widthRatio()
        // widthRatio is a percentage: a value of 20 on a 320px banner gives 20 × 3.2 = 64px.
        val overlayWidth = (factor * (widthPxRaw / 100f)).roundToInt()
        val overlayView = View(impl.context).apply {
            // Spans the full strip height and is clickable and focusable, so touches in that span
            // reach the overlay instead of views beneath it.
            layoutParams = FrameLayout.LayoutParams(overlayWidth, FrameLayout.LayoutParams.MATCH_PARENT)
            isClickable = true
            isFocusable = true
        }
        impl.wrapper.post(
            OverlayPositioner(
                view = overlayView,
                placementProvider = placementProvider,
                containerWidth = containerWidth,
                bannerWidth = widthPxRaw,
                overlayWidth = overlayWidth,
                anchorView = banner,
                container = impl
            )
        )
    }
}
