/*
 * Adapts a plain end callback to Animation.AnimationListener; AnimationsHelper.hide uses it to
 * hide the view after fading.
 */
package animation

import android.view.animation.Animation

/** Runs [onEnd] when the animation ends. */
class AnimationListenerAdapter(private val onEnd: () -> Unit) : Animation.AnimationListener {

    /**
     * Start and repeat do nothing, so only the animation's end runs onEnd.
     */
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) = onEnd()

    override fun onAnimationRepeat(animation: Animation) = Unit
}
