package utils

import android.content.Context
import android.os.Build

object DeviceUtils {

    /**
     * A tablet is a device whose smallest screen side is at least 600 dp.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** The device in one line: maker and model, Android release and API level, screen in px and its density. */
    @JvmStatic
    fun getDeviceInfo(context: Context): String {
        val metrics = context.resources.displayMetrics
        return "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT}), " +
            "${metrics.widthPixels}x${metrics.heightPixels} px, ${metrics.densityDpi} dpi"
    }
}
