/*
 * Contract for a banner mediator on top of AdMediator. Every call here is marked for the main
 * thread: loadBanner suspends and yields a BannerResult, show takes an activity and a
 * BannerContainer, and isLoaded reports the load state.
 */
package app.banner

import android.app.Activity
import androidx.annotation.MainThread
import banner.BannerContainer
import impression.AdRequest
import mediator.AdMediator

internal interface BannerController : AdMediator {

    val isLoaded: Boolean

    @MainThread
    suspend fun loadBanner(
        request: AdRequest,
        params: BannerMediatorParams,
    ): BannerResult

    @MainThread
    fun show(activity: Activity, bannerContainer: BannerContainer)

    @MainThread
    fun unregister()
}
