package statusbar

import android.view.WindowManager

import com.lorrafen.unity.ActivityProvider

import io.reactivex.functions.Action

/**
 * Shows the status bar over the current activity by leaving full screen.
 */
class ShowStatusBarAction : Action {

    override fun run() {
        ActivityProvider.currentActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
