package memory

import android.content.Context

import device.memory.RamInfo
import device.memory.readRamInfo

/** The RAM figures of device.memory, as Java callers name them. */
object RamReader {

    @JvmStatic
    fun readRamInfo(context: Context): RamInfo = context.readRamInfo()
}
