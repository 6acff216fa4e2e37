package device

import android.content.Context
import utils.DeviceUtils

/** The device in one line (`utils.DeviceUtils.getDeviceInfo`), under the name ConfigSupplier reads. */
object DeviceInfoReader {

    @JvmStatic
    fun read(context: Context): String? = DeviceUtils.getDeviceInfo(context)
}
