package consent.sync

import ads.analytics.stability.CallbackAdapter
import callbacks.Callback
import com.google.android.exoplayer2.extractor.flac.a_2 as FunctionWrapper
import consent.wiring2.SyncEventHandler
import functions.FunctionAdapters
import fusion.FusibleSource
import app.interstitial.ErrorConsumer
import identification.SyncApi
import java.util.logging.Level
import maybes.IgnoreResultCompletable
import maybes.PeekMaybe
import maybes.SingleMaybe
import singles.FlatMapSingle
import singles.ZipArraySingle
import sources.FirstElementSingle
import streams.SingleSource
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
        // Cleared before the request runs. ConsentChangeComparator then treats equal states as
        // unchanged until the flag is set again.
        syncManager.settings.shouldSync().set(false)

        // Instance id and adid are combined with the easy app id into one triple.
        val instanceId = FirstElementSingle(manager.instanceIdSource)
        val adid = manager.adid()
        val factory = SyncRequestFactory(manager)
        val zipper = FunctionAdapters.PairZipper(CallbackAdapter(factory, 3))
        val sources = arrayOf<SingleSource<*>>(instanceId, adid)
        val prerequisites = ZipArraySingle(sources, zipper)

        val mapper = SyncRequestMapper(syncManager, syncRequest)
        // The request starts only after both ids have resolved and been zipped with the easy app
        // id.
        val response = FlatMapSingle(prerequisites, FunctionWrapper(mapper, 3))

        val responseAny: Any = response
        // Fusible sources convert directly; any other source is wrapped as a Maybe.
        val maybe = if (responseAny is FusibleSource) {
            responseAny.fused()
        } else {
            SingleMaybe(response)
        }

        val onSuccess = Callback(SyncEventHandler(syncManager, 1)::invoke)
        val noOp = FunctionAdapters.NO_OP
        // Success and error side effects are added as separate peeks. The result is then
        // discarded, so callers see only completion.
        val withSuccess = PeekMaybe(maybe, onSuccess, noOp)
        val onError = ErrorConsumer(SyncErrorLog(syncManager, 1), 1)
        val withError = PeekMaybe(withSuccess, noOp, onError)
        return IgnoreResultCompletable(withError)
    }
}
