/*
 * Draws a white icon button whose picture follows the isPlaying flag and whose tap runs the stored
 * onClick. The flag arrives from the caller on each invocation, so the icon changes whenever the
 * playback state passed in changes.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.lorrafen.sudoku.match.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PlaybackIconButton
import kotlin.jvm.internal.Lambda

/**
 * Play/pause icon button of the native video playback control.
 *
 * @param onClick The onClick lambda.
 */
class PlayPauseIconContent(val onClick: () -> Unit, val changedFlags: Int) :
    Lambda<Unit>(3),
    @Composable
    (Boolean) -> Unit {
    /**
     *
     * @param isPlaying Indicating if the playback is happening.
     */
    @Composable
    override fun invoke(isPlaying: Boolean) {
        // Picks the drawable from the flag. For example, isPlaying = true selects
        // moloco_twotone_pause_24, and false selects moloco_twotone_play_arrow_24.
        val painter =
            painterResource(
                id =
                    if (isPlaying) {
                        R.drawable.moloco_twotone_pause_24
                    } else {
                        R.drawable.moloco_twotone_play_arrow_24
                    },
            )
        // The content description stays "play/pause" in both states, so accessibility text does
        // not change with the icon.
        PlaybackIconButton.draw(
            imagePainter = painter,
            onClick = onClick,
            tint = Color.White,
            contentDescription = "play/pause",
        )
    }
}
