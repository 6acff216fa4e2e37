package app.ui

import android.app.Activity
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import com.lorrafen.sudoku.match.R

import display.CutoutUtils

/**
 * The window of a full-screen consent page (ad preferences, privacy settings, browser): out of the
 * display cutout, under a grey status bar with dark icons. [window] is the activity's when null.
 */
object WindowInsetsHelper {

    @JvmStatic
    fun apply(activity: Activity, window: Window?) {
        val target = window ?: activity.window
        CutoutUtils.disableCutoutMode(activity, target)
        target.statusBarColor = ContextCompat.getColor(activity, R.color.eb_consent_status_bar)
        WindowCompat.getInsetsController(target, target.decorView).isAppearanceLightStatusBars = true
    }
}
