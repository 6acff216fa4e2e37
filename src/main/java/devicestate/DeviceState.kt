package devicestate

import android.content.Context

import device.memory.DiskInfo

import stability.StabilityService

/** Where the crash handler reads the device's memory: its RAM through [memory], its disk in [details]. */
class DeviceState(@JvmField val memory: Context) {

    fun details(): DiskInfo = StabilityService.instance.getDiskInfo()
}
