package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import kotlin.jvm.internal.Lambda

/**
 * Sets the content description and the test tag of the playback control button.
 */
class PlaybackControlSemantics(arity: Int) : Lambda<Unit>(arity),
    (SemanticsPropertyReceiver) -> Unit {
    /**
     * Description and tag use the same string, so accessibility lookups and UI tests find the
     * button by one name.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "playback_control_button"
        receiver.testTag = "playback_control_button"
    }
}
