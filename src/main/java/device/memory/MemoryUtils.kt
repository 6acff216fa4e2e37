package device.memory

import android.app.ActivityManager
import android.content.Context
import extensions.activityManager

//region RAM
fun Context.readRamInfo(): RamInfo {
    // getMemoryInfo fills this object in place, so its fields are read only after that call.
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)

    return RamInfo(
        memoryInfo.availMem,
        memoryInfo.totalMem,
        memoryInfo.threshold,
        memoryInfo.lowMemory
    )
}

/** The same, as the callers without a receiver write it. */
@JvmName("readRamInfoOf")
fun readRamInfo(context: Context): RamInfo = context.readRamInfo()
//endregion
