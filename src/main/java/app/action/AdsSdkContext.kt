package app.action

import android.content.Context
import app.device2.AdDeviceInfo
import module.ModuleBase
import module.ModuleDependencies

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
}
