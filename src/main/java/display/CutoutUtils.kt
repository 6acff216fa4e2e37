package display

import android.app.Activity
import android.os.Build
import android.view.Window
import android.view.WindowManager

/** Keeps the consent screens out of the display cutout. */
object CutoutUtils {

    /** Lays [window] (the activity's when null) out of the cutout area. */
    @JvmStatic
    fun disableCutoutMode(activity: Activity, window: Window?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        val target = window ?: activity.window
        target.attributes = target.attributes.apply {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
        }
    }
}
