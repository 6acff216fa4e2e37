package statusbar

import android.app.Activity
import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import com.lorrafen.sudoku.match.R

/**
 * The status bar over the consent screens: the background's colour, with icons light on a dark
 * theme and dark on a light one; with no theme given ([darkTheme] null), clear over the content.
 */
fun Activity.applyStatusBarColor(darkTheme: Boolean?) {
    if (darkTheme == null) {
        window.statusBarColor = Color.TRANSPARENT
        return
    }
    window.statusBarColor = ContextCompat.getColor(this, R.color.eb_consent_background)
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !darkTheme
}

/** The window of a full-screen consent page (app.ui.WindowInsetsHelper), in the form the ad preferences call. */
fun Activity.setGreyStatusBar(window: android.view.Window?) = app.ui.WindowInsetsHelper.apply(this, window)
