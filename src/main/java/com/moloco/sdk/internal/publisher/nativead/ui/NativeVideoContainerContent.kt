/*
 * Composes the video part of a native ad. When it is invoked with a modifier, it builds a mute
 * button and a playback-control slot, passes them with the playback actions and state to the ad's
 * render call, and then asks the compose host to show a container overlay. The renderer, actions,
 * state and host are fixed at construction, so each recomposition reuses the same objects. Both
 * steps run on every invocation, render first and overlay second.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.lorrafen.sudoku.match.R
import com.moloco.sdk.internal.publisher.nativead.NativeAdController.Callbacks.PlaybackActions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.PlaybackState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.PlaybackControlContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoControlsConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoMuteButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.render
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposeHost
import kotlin.jvm.internal.Lambda

/**
 * Video view of the native ad container.
 */
class NativeVideoContainerContent(
    val renderer: VideoRenderer,
    val actions: PlaybackActions,
    val playbackState: PlaybackState,
    val composeHost: ComposeHost
) :
    Lambda<Unit>(3),
    @Composable
    (Modifier) -> Unit {
    /**
     * Renders the video ad with its mute and playback controls, then shows the overlay in the compose host.
     */
    @Composable
    override operator fun invoke(modifier: Modifier) {
        // Icons are tinted white and anchored at the top-start corner. The two painters give the
        // muted and unmuted look, and both are resolved from app resources during composition.
        val muteButton =
            VideoMuteButton(
                iconTint = Color.White,
                alignment = Alignment.TopStart,
                mutedPainter = painterResource(
                    id = R.drawable.moloco_twotone_volume_off_24
                ),
                unmutedPainter = painterResource(
                    id = R.drawable.moloco_twotone_volume_up_24
                ),
            )
        // Wraps the play/pause button content in a composable lambda tied to the current composer.
        // The render call receives it through its playbackControl parameter.
        val playbackControl =
            composableLambda(
                currentComposer,
                -1279825651,
                true,
                PlaybackControlContent(NativeVideoPlaybackControl.playPauseButton),
            )
        // Draws on a black background. The null arguments leave optional slots unset, and the same
        // actions object fills all three VideoControlsConfig parameters.
        renderer.ad.render(
            modifier,
            Color.Black,
            muteButton,
            null,
            null,
            null,
            VideoControlsConfig(actions, actions, actions),
            null,
            playbackControl = playbackControl,
            state = playbackState,
        )

        // Runs after the ad render, so the overlay is shown on the host each time this content
        // composes.
        composeHost.show(composableLambda(currentComposer, 1921737700, true, ContainerOverlay(2)))
    }
}
