package appinfo

import android.content.Context

import device.memory.DiskInfo

import stability.StabilityService

/** The app's context, and the figures of the device that a stability event adds: its disk. */
class AppInfo(val context: Context) {

    fun getExtra(): DiskInfo = StabilityService.instance.getDiskInfo()

    /** The same, under the name other callers use. */
    fun runtimeParams(): DiskInfo = getExtra()
}
