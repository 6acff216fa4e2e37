/*
 * Two stored values are shared by four callback interfaces, each of which casts them as it needs.
 * The second constructor fixes the pairing that subscribe expects: an app id string and an
 * EventInfoConfigLoader. subscribe fetches a config.csv file for that id and the loader's path
 * with a conditional GET. The ETag kept in the loader's preferences is sent as If-None-Match, and
 * after a success the new ETag is saved and the body is emitted as the Single's value.
 */
package com.applovin.mediation.adapters

import androidx.core.content.edit
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.parser.ParseResult
import com.smaato.sdk.video.vast.parser.WrapperParser
import eventinfo.EventInfoConfigLoader
import okhttp3.Request
import reactive.SingleOnSubscribe
import single.SingleCreate
import utils.StringUtils

class ConfigFetcher : OnUserEarnedRewardListener, ListenerSet.Event<AnalyticsListener>, SingleOnSubscribe<String>,
    NonNullConsumer<ParseResult<*>> {
    val primary: Any
    val secondary: Any

    constructor(primary: Any, secondary: Any) {
        this.primary = primary
        this.secondary = secondary
    }

    constructor(secondary: String, primary: EventInfoConfigLoader) {
        this.secondary = secondary
        this.primary = primary
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        GoogleMediationAdapter.a(primary as GoogleMediationAdapter, secondary as String, rewardItem)
    }

    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.p(
            primary as AnalyticsListener.EventTime,
            secondary as DecoderCounters,
            listener
        )
    }

    override fun accept(parseResult: ParseResult<*>) {
        WrapperParser.g(primary as List<*>, secondary as List<*>, parseResult)
    }

    override fun subscribe(subscriber: SingleCreate.Emitter<String>) {
        val id = secondary as String
        // An empty id fails the Single before any network call is made.
        if (id.isEmpty()) {
            subscriber.onError(Throwable("AppId is missing"))
            return
        }

        val loader = primary as EventInfoConfigLoader
        val client = loader.clientProvider.client()
        val requestBuilder = Request.Builder()
            .url("https://s3-analytics-events.example/" + id + "/" + loader.path + "/config.csv")

        val settingsStore = loader.settingsStore
        // A missing or empty stored ETag leads to an unconditional request.
        val etag = settingsStore.preferences.getString("event_info_config_etag", "") ?: ""
        if (StringUtils.hasValue(etag)) {
            requestBuilder.header("If-None-Match", etag)
        }

        // execute blocks until the reply arrives, so the Single must be subscribed on a thread
        // allowed to do network I/O. An I/O exception propagates out of subscribe.
        val response = client.newCall(requestBuilder.build()).execute()
        if (response.isSuccessful) {
            // The ETag is stored only on a successful reply, so the next request asks only for
            // content newer than this one. A missing body is emitted as an empty string.
            response.header("ETag")?.let {
                settingsStore.preferences.edit {
                    putString("event_info_config_etag", it)
                }
            }
            val content = response.body?.string() ?: ""
            subscriber.onSuccess(
                content
            )
        } else if (response.code == 304) {
            response.close()
            subscriber.onError(Throwable("not changed"))
        } else {
            // Any other status fails with the response body text as the error message.
            subscriber.onError(Throwable(response.body?.string()))
        }
    }

}
