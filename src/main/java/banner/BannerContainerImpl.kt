/*
 * Builds a full-width strip of fixed height inside the given parent, inset from the top or bottom
 * by the vertical offset, and hosts banner views in it. Construction also creates a main-thread
 * coroutine scope and starts collecting visibility events, which may attach a protection overlay
 * over a shown banner. Added views start as GONE, so callers must make them visible. Posted
 * actions run later on the main thread and receive this container.
 */
package banner

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.MainThread
import androidx.annotation.Px
import com.lorrafen.ads.AdNetwork
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@MainThread
internal class BannerContainerImpl(
    private val parent: FrameLayout,
    @get:Px val bannerHeight: Int,
    @get:Px val verticalOffset: Int,
    override val position: BannerPosition,
    stateSource: BannerStateSource,
    initialConfig: BannerConfig,
) : BannerContainer {

    companion object {
        /**
         * Only banners from these networks may get the protection overlay; a Showing event from
         * any other network only removes the existing overlay.
         */
        val supportedNetworks: List<AdNetwork> = listOf(
            AdNetwork.AdMob,
            AdNetwork.AdMobNative,
            AdNetwork.AdMobDalvaVel,
            AdNetwork.AdMobNativeDalvaVel,
            AdNetwork.ValneVia,
            AdNetwork.ValneViaDalvaVel
        )
    }

    override val context: Context get() = parent.context
    /**
     * Read on every Showing event, so replacing it changes whether, and where, later overlays are
     * added.
     */
    var config: BannerConfig
    val wrapper: FrameLayout
    val scope: CoroutineScope
    /**
     * Overlay task for the current banner; the next Showing event cancels it.
     */
    var job: Job? = null
    /**
     * Weak handle to the attached overlay view, not the banner; OverlayPositioner sets it and the
     * next Showing event clears it.
     */
    var bannerRef: WeakReference<View?>

    override fun addToContainer(view: View) {
        view.visibility = GONE
        wrapper.addView(view, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, position.gravity))
    }

    fun addViewWithParams(view: View, params: FrameLayout.LayoutParams) {
        view.visibility = GONE
        wrapper.addView(view, params)
    }

    override fun removeFromContainer(view: ViewGroup) {
        wrapper.removeView(view)
    }

    override fun postOnLayout(runnable: BannerContainerAction) {
        wrapper.post { runnable.invoke(this) }
    }

    init {
        config = initialConfig
        // SupervisorJob keeps a failed overlay task from cancelling the visibility collection; the
        // handler only logs the failure.
        scope = CoroutineScope(
            SupervisorJob() + Dispatchers.Main + BannerExceptionHandler(
                CoroutineExceptionHandler.Key
            )
        )
        bannerRef = WeakReference(null)

        // Launched in this container's scope, which ends when the banner is hidden.
        scope.launch {
            BannerVisibilityCollector(stateSource, this@BannerContainerImpl).collect()
        }

        wrapper = FrameLayout(parent.context).apply {
            val params = FrameLayout.LayoutParams(
                MATCH_PARENT,
                bannerHeight,
                position.gravity
            ).apply {
                // Example: BOTTOM with verticalOffset 48 gives margins (0, 0, 0, 48), lifting the
                // strip 48px off the parent's bottom; TOP gives (0, 48, 0, 0).
                setMargins(
                    0,
                    if (position == BannerPosition.TOP) verticalOffset else 0,
                    0,
                    if (position == BannerPosition.BOTTOM) verticalOffset else 0
                )
            }
            layoutParams = params
        }.also {
            this.parent.addView(it)
        }
    }

}
