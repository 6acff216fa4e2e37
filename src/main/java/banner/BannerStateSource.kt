package banner

import android.view.View

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdPlacement

import impression.ImpressionData

import kotlinx.coroutines.flow.MutableStateFlow

/** What the banner container hears of its banners: the last [BannerVisibilityEvent]. */
internal class BannerStateSource {

    val stateFlow: Lazy<MutableStateFlow<BannerVisibilityEvent>> = lazyOf(MutableStateFlow(BannerVisibilityEvent.NONE))
}

/** A banner's [state] with its impression ([ad]) and [view]. */
internal data class BannerVisibilityEvent(val state: State, val ad: ImpressionData, val view: View?) {

    companion object {
        /** Before the first banner: hidden, with an impression of nothing. */
        val NONE = BannerVisibilityEvent(State.Hidden, ImpressionData(AdPlacement.BANNER, "", 0.0, 0, 0, AdNetwork.Applovin, ""), null)
    }
}

internal enum class State {
    Hidden,
    Showing
}
