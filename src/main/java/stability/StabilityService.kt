package stability

import android.os.Environment
import android.os.StatFs

import device.memory.DiskInfo

/**
 * The stability module's facade for the game: the space of the data partition.
 */
class StabilityService private constructor() {

    /** The available and total bytes that StatFs reports for the data directory (/data). */
    fun getDiskInfo(): DiskInfo {
        val stats = StatFs(Environment.getDataDirectory().path)
        return DiskInfo(stats.availableBytes, stats.totalBytes)
    }

    companion object {
        /** The service that ModuleStarter created at launch. */
        @JvmStatic
        lateinit var instance: StabilityService
            private set

        /** Creates the service; ModuleStarter calls it once at launch. */
        @JvmStatic
        fun create() {
            instance = StabilityService()
        }
    }
}
