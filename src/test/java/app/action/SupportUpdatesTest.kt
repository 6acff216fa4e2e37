/*
 * Checks that each time the game comes to the foreground, including a session merged within 30
 * minutes, it gets one Unity message with the number of support requests that have unread updates,
 * taken from RequestProvider's updates property.
 */
package app.action

import android.app.Activity

import com.unity3d.player.UnityPlayer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

import testing.startProgram
import testing.waitFor

import zendesk.support.RequestProvider

/** AdsSdkContext's support updates: what the game hears each time it comes to the foreground. */
@RunWith(RobolectricTestRunner::class)
class SupportUpdatesTest {

    @After
    fun clear() {
        System.clearProperty(RequestProvider.UPDATES_PROPERTY)
    }

    @Test
    fun theGameHearsHowManySupportRequestsHaveUnreadUpdatesAtSessionStartAndMerge() {
        // Two requests, r1 and r7, have updates, so the message carries 2 rather than the sum of
        // their counts, 2 + 1 = 3.
        System.setProperty(RequestProvider.UPDATES_PROPERTY, "r1:2,r7:1")
        // UnityPlayer.messages outlives a single test, so it is emptied before counting.
        UnityPlayer.messages.clear()
        startProgram()
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        waitFor { UnityPlayer.messages.size == 1 }
        // Back within 30 minutes: the session is merged.
        game.pause().stop()
        game.restart().resume()
        waitFor { UnityPlayer.messages.size == 2 }

        assertEquals(listOf("Support EContactSupport 2", "Support EContactSupport 2"), UnityPlayer.messages)
    }
}
