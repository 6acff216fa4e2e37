package app.action

import android.content.Context
import app.coroutines.AppScope
import app.device2.AdDeviceInfo
import com.lorrafen.unity.UnityMessageTarget
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.reactivex.Single
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import module.ModuleBase
import module.ModuleDependencies
import peldero.AdCallbackTask
import zendesk.support.RequestUpdates
import zendesk.support.Support

class AdsSdkContext(
    context: Context,
    dependencies: ModuleDependencies
) : ModuleBase(context, dependencies) {

    /**
     * Created once per module from its context. RequestContext reads the advertising ID and bundle
     * ID from it.
     */
    @JvmField
    val deviceInfo: AdDeviceInfo = AdDeviceInfo(context)

    @JvmField
    val tracker: ServerEventsTracker = ServerEventsTracker()

    /**
     * Each time the game comes to the foreground (a session started or merged), asks Zendesk Support
     * for the device's request updates and sends the game how many requests have unread ones
     * (AdCallbackTask's kind 3); errors go to the stream EContactSupport's handler. ModuleStarter
     * starts it.
     */
    fun trackSupportUpdates() {
        AppScope.scope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            deviceInfo.sessionTracker.sessionStateFlow().filter { it == 101 || it == 103 }.collect {
                Single.create<RequestUpdates> { emitter ->
                    Support.INSTANCE.provider().requestProvider().getUpdatesForDevice(object : ZendeskCallback<RequestUpdates>() {
                        override fun onSuccess(result: RequestUpdates) = emitter.onSuccess(result)
                        override fun onError(error: ErrorResponse) = emitter.onError(IllegalStateException(error.reason))
                    })
                }.subscribe({ AdCallbackTask(3, it, SUPPORT_TARGET).run() }, DelegateConsumer(ErrorAndIdHandler(1), 0))
            }
        }
    }

    companion object {
        /** The game's receiver of the support updates. */
        @JvmField
        val SUPPORT_TARGET = UnityMessageTarget("Support", "EContactSupport")
    }
}
