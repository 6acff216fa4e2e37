/*
 * Runs AdCallbackTask once with three requests that carry updates and a Unity target, then checks
 * that the last message UnityPlayer records is that target's object and method followed by 3.
 */
package peldero

import com.lorrafen.unity.UnityMessageTarget
import com.unity3d.player.UnityPlayer

import org.junit.Assert.assertEquals
import org.junit.Test

import zendesk.support.RequestUpdates

class AdCallbackTaskTest {

    @Test
    fun theSupportRequestsWithUpdatesAreCountedToTheGame() {
        val updates = RequestUpdates(mapOf("r1" to 2, "r2" to 1, "r3" to 5))

        AdCallbackTask(3, updates, UnityMessageTarget("Support", "EContactSupport")).run()

        assertEquals("Support EContactSupport 3", UnityPlayer.messages.last())
    }
}
