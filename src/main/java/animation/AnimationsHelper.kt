package animation

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils

import com.lorrafen.sudoku.match.R

import utils.DeviceUtils

/**
 * Fades the consent activity's views in and out. The content slides in from the bottom on phones
 * ([useSlideAnimation]) and fades in on tablets.
 */
class AnimationsHelper(val context: Context) {

    val useSlideAnimation: Boolean = !DeviceUtils.isTablet(context)

    fun show(view: View) {
        view.visibility = View.VISIBLE
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.eb_consent_fade_in))
    }

    /** Fades [view] out, then hides it and runs [onEnd]. */
    fun hide(view: View, onEnd: (() -> Unit)?) {
        val animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        animation.setAnimationListener(AnimationListenerAdapter {
            view.visibility = View.INVISIBLE
            onEnd?.invoke()
        })
        view.startAnimation(animation)
    }
}
