package environment

import android.content.Context

import device.memory.RamInfo
import device.memory.readRamInfo

/** The params that a context gives an event: the device's RAM. */
object ContextParams {

    fun from(context: Context): RamInfo = context.readRamInfo()
}
