package app.rewarded

import io.reactivex.disposables.Disposable

/**
 * A rewarded controller whose load cycle runs on RxJava (NavigationHandler's kind 1 restarts it
 * once the mediator's ad is ready). Nothing implements it yet: RewardedControllerImpl's loads run
 * on coroutine jobs.
 */
interface RewardedAdController {

    /** The load in progress, disposed when the cycle restarts. */
    var loadJob: Disposable?

    fun loadAd(fromCache: Boolean)

    fun scheduleNextLoad()
}
