/*
 * Adapts a PlaybackController into a one-argument function over ControlButton, so code that
 * expects a click callback can pass each pressed button straight to the controller.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PlaybackController
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.events.interaction.ControlButton
import kotlin.jvm.internal.Lambda

/**
 * Custom class to handle click events for the PlaybackController.
 */
class ControlButtonClickHandler(val controller: PlaybackController) : Lambda<Unit>(1),
    Function1<ControlButton, Unit> {
    override fun invoke(button: ControlButton) {
        // Forwards the button unchanged. What each button does is decided by handleClick.
        controller.handleClick(button)
    }
}
