package app.display

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

object DisplayUtils {

    /** The default display's size in pixels, or null without a window service. */
    @JvmStatic
    fun getScreenSize(context: Context): Point? {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null
        @Suppress("DEPRECATION")
        return Point().also { windowManager.defaultDisplay.getSize(it) }
    }
}
