/*
 * Holds two untyped values and implements several unrelated callback interfaces. Each callback
 * casts primary and secondary to the types it needs and forwards them, so the interface a caller
 * uses decides how the pair must have been built. The Single subscription builds a coroutine from
 * primary as the context and secondary as the block. The paid-event callback turns an AdMob
 * banner's paid value into an AdRevenueEvent.
 */
package com.applovin.mediation.adapters

import com.lorrafen.ads.AdNetwork
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.fi.CheckedFunctionUtils
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.Linear
import com.smaato.sdk.video.vast.parser.LinearParser
import com.smaato.sdk.video.vast.parser.ParseResult
import coroutinecore.CoroutineContext
import coroutines.CoroutineStart
import coroutines.GlobalScope
import coroutines.newCoroutineContext
import disposables.CancellableDisposable
import disposables.DisposableHelper
import functions.SuspendBlock
import io.bidmachine.media3.common.MediaMetadata
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import reactive.SingleOnSubscribe
import revenue.AdRevenueEvent
import revenue.AdRevenueListener
import rxcoroutines.RxCancellable
import rxcoroutines.RxSingleCoroutine
import single.SingleCreate

class BridgeListener : OnUserEarnedRewardListener, ListenerSet.Event<AnalyticsListener>, OnPaidEventListener,
    CheckedFunction<Any?, Any?>, NonNullConsumer<ParseResult<*>>,
    SingleOnSubscribe<Any> {
    val primary: Any
    val secondary: Any

    constructor(arg1: Any, arg2: Any) {
        this.primary = arg1
        this.secondary = arg2
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        ValneViaMediationAdapter.a(
            primary as ValneViaMediationAdapter,
            secondary as String,
            rewardItem
        )
    }

    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.g0(
            primary as AnalyticsListener.EventTime,
            secondary as MediaMetadata,
            listener
        )
    }

    /**
     * Passes both stored functions and the input on unchanged, and returns whatever
     * CheckedFunctionUtils.a returns.
     */
    override fun apply(input: Any?): Any? = CheckedFunctionUtils.a(
        primary as CheckedFunction<*, *>,
        secondary as CheckedFunction<*, *>,
        input
    )

    override fun accept(parseResult: ParseResult<*>) {
        LinearParser.e(primary as Linear.Builder, secondary as List<*>, parseResult)
    }

    override fun subscribe(subscriber: SingleCreate.Emitter<Any>) {
        // Combines primary's context with the global scope's context, so the Single's coroutine
        // runs with the caller's context elements.
        val context = GlobalScope.newCoroutineContext(primary as CoroutineContext)
        val coroutine = RxSingleCoroutine(
            context,
            subscriber
        )
        val cancellable = RxCancellable(coroutine)
        // The disposable is attached to the subscriber before the coroutine starts. A dispose from
        // the subscriber side can then reach the coroutine through RxCancellable from its first
        // moment.
        DisposableHelper.set(subscriber, CancellableDisposable(cancellable))
        coroutine.start(CoroutineStart.DEFAULT, coroutine, secondary as SuspendBlock)
    }

    override fun onPaidEvent(adValue: AdValue) {
        val responseInfo = (primary as AdView).responseInfo
        // If there is no response info or no loaded adapter response, the event is dropped and the
        // listener is never called.
        val creativeResult = responseInfo?.loadedAdapterResponseInfo ?: return
        // valueMicros counts millionths of the currency unit, so a value of 1,500,000 micros
        // becomes a revenue of 1.5.
        val event = AdRevenueEvent(
            AdNetwork.AdMobMediation,
            adValue.valueMicros / 1e6,
            creativeResult.adSourceName,
            creativeResult.adSourceInstanceId,
        )
        (secondary as AdRevenueListener).onRevenue(event)
    }

}
