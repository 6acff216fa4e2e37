/*
 * When invoked as a () -> Unit, makes the controller's web view visible and then detaches the
 * placeholder image from its parent. Any throwable raised along the way is logged through
 * StabilityHelper and not rethrown, so the caller never sees an exception.
 */
package com.renlarix.sdk.ad.rendering.splashad

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.exception.ExceptionHandlingStrategy

class RequestTransitionAction(
    private val imageView: ImageView?,
    private val controller: SplashAdController
) : () -> Unit {
    override fun invoke() {
        val strategy = ExceptionHandlingStrategy.LogAndIgnore
        // A null image view, or one without a ViewGroup parent, skips removal silently.
        try {
            // Show the WebView and drop the placeholder image
            controller.webView.visibility = View.VISIBLE

            (imageView?.parent as? ViewGroup)?.removeView(imageView)
        } catch (e: Throwable) {
            when (strategy) {
                ExceptionHandlingStrategy.LogAndIgnore -> StabilityHelper.logException("[Automatically caught]", e)
                ExceptionHandlingStrategy.Ignore -> Unit
            }
        }
    }
}
