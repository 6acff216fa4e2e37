/*
 * Checks the "EL" messages LifecyclePlugin sends the game about the app state and the session
 * state as the activity goes to the background and comes back. deliver first lets
 * BackgroundDispatcher's executor finish its tasks and then runs the main looper, so each call
 * returns everything sent since the previous call.
 */
package com.lorrafen.lifecycle.unity

import android.app.Activity

import com.lorrafen.unity.BackgroundDispatcher

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

import testing.gameMessages
import testing.idleMain
import testing.startProgram

@RunWith(RobolectricTestRunner::class)
class LifecyclePluginTest {

    private var received = mutableListOf<String>()

    /** Lets the background thread pass on what it has, then delivers the messages to the game. */
    private fun deliver(): List<String> {
        // get() blocks until this empty task has run on the executor.
        BackgroundDispatcher.executor.submit {}.get()
        idleMain()
        // Returns a copy and clears the list, so the next call sees only newer messages.
        return received.toList().also { received.clear() }
    }

    @Test
    fun theGameHearsTheAppAndSessionStatesAsItGoesToTheBackgroundAndBack() {
        startProgram()
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        received = gameMessages("EL")
        LifecyclePlugin.LifecycleInit()
        // Drops whatever init sent, so the assertions below cover only the changes.
        deliver()

        game.pause().stop()
        // Going to the background reports "background" and leaves session 1 at "may_stop".
        assertEquals(listOf(
            "ELApplicationStateChanged {\"state\":\"background\"}",
            "ELSessionStateChanged {\"id\":1,\"state\":\"may_stop\"}"
        ), deliver())
        game.restart().resume()
        // Coming back reports "foreground" and "merged" with the same session id 1, which
        // GetCurrentSessionId then confirms.
        assertEquals(listOf(
            "ELApplicationStateChanged {\"state\":\"foreground\"}",
            "ELSessionStateChanged {\"id\":1,\"state\":\"merged\"}"
        ), deliver())
        assertEquals(1, LifecyclePlugin.GetCurrentSessionId())
    }
}
