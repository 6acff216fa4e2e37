/*
 * Builds the Completable that sends one sync request. It zips the first instance id with the adid,
 * adds the easy app id and flat-maps the Triple into the request Single. It then attaches success
 * and error callbacks and drops the value. The shouldSync flag is cleared as soon as invoke runs,
 * before anything is subscribed.
 */
package consent.sync

import ads.analytics.stability.CallbackAdapter
import callbacks.Callback
import com.google.android.exoplayer2.extractor.flac.a_2 as FunctionWrapper
import consent.wiring2.SyncEventHandler
import functions.FunctionAdapters
import app.interstitial.ErrorConsumer
import identification.SyncApi
import java.util.logging.Level
import io.reactivex.rxjava3.core.Single
import rx.ObservableUtils
import singles.FlatMapSingle
import synclog.SyncLoggerHolder
import syncmodel.SyncRequestDto

internal class SyncRequestPipeline(
    val syncManager: SyncManager,
    val manager: SyncApi
) : (SyncRequestDto) -> Any {
    override fun invoke(syncRequest: SyncRequestDto): Any {
        val log = SyncLoggerHolder.instance
        val level = Level.INFO
        if (log.isEnabled) {
            log.logger.log(level, "[Sync] send sync request")
        }
        // Runs eagerly, so the flag is already false even if the returned stream is never
        // subscribed.
        syncManager.settings.shouldSync().set(false)

        // Instance id and adid are combined with the easy app id into one triple.
        val instanceId = ObservableUtils.v3(manager.instanceIdSource).firstOrError()
        val adid = manager.adid()
        val factory = SyncRequestFactory(manager)
        val zipper = FunctionAdapters.PairZipper(CallbackAdapter(factory, 3))
        val prerequisites = Single.zipArray(zipper, instanceId, adid)

        val mapper = SyncRequestMapper(syncManager, syncRequest)
        val response = FlatMapSingle(prerequisites, FunctionWrapper(mapper, 3))

        val maybe = response.toMaybe()

        val onSuccess = Callback(SyncEventHandler(syncManager, 1)::invoke)
        val withSuccess = maybe.doOnSuccess(onSuccess)
        val onError = ErrorConsumer(SyncErrorLog(syncManager, 1), 1)
        val withError = withSuccess.doOnError(onError)
        // The success value is dropped; callers only see completion or the error.
        return withError.ignoreElement()
    }
}
