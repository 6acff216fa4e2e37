package statusbar

import android.view.WindowManager

import com.lorrafen.unity.ActivityProvider

import io.reactivex.functions.Action

/**
 * Hides the status bar by putting the current activity in full screen.
 */
class HideStatusBarAction : Action {

    override fun run() {
        ActivityProvider.currentActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
