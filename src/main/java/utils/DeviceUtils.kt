package utils

import android.content.Context

object DeviceUtils {

    /**
     * A tablet is a device whose smallest screen side is at least 600 dp.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
