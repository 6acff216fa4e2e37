/*
 * Checks UnityPlugin's calls one by one: messages posted to MessageBridge reaching the game's
 * handler, UnityInit's params turning logging on and off, the module's version, stream and
 * features, the status bar of the started activity, and the audio streams of the current activity.
 */
package com.lorrafen.modules.unity

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.WindowManager

import app.lifecycle.LifecycleModule

import com.lorrafen.unity.GameMessage
import com.lorrafen.unity.JavaMessageHandler
import com.lorrafen.unity.MessageBridge

import java.util.logging.Level

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

import testing.gameMessages
import testing.idleMain
import testing.startGameActivity
import testing.startProgram

@RunWith(RobolectricTestRunner::class)
class UnityPluginTest {

    /**
     * A handler that drops every message, for tests that need one but do not read what it gets.
     */
    private val handler = object : JavaMessageHandler() {
        override fun onMessage(name: String, payload: String) = Unit
    }

    /**
     * Logging counts as on when the lifecycle module's logger accepts INFO.
     */
    private fun logsOn() = LifecycleModule.LIFECYCLE_MODULE.logger.isLoggable(Level.INFO)

    @Test
    fun messagesPostedToTheBridgeReachTheGamesHandler() {
        val received = gameMessages("EConfigUpdated")
        // The post is queued on the main looper, and idleMain delivers it.
        MessageBridge.handler?.post(GameMessage(2, "EConfigUpdated", "{}"))
        idleMain()
        assertEquals(listOf("EConfigUpdated {}"), received)
    }

    @Test
    fun initTurnsLoggingOnAndOffAndIgnoresBadParams() {
        UnityPlugin.UnityInit("{\"logs\":true}", handler)
        assertTrue(logsOn())
        // Params that are not JSON leave the previous setting in place.
        UnityPlugin.UnityInit("not json", handler)
        assertTrue(logsOn())
        // A non-boolean "logs" value turns logging off.
        UnityPlugin.UnityInit("{\"logs\":\"yes\"}", handler)
        assertFalse(logsOn())
        UnityPlugin.UnityInit("{\"logs\":true}", handler)
        // false turns logging off after a true.
        UnityPlugin.UnityInit("{\"logs\":false}", handler)
        assertFalse(logsOn())
    }

    @Test
    fun moduleInfo() {
        assertEquals("5.5.0", UnityPlugin.GetModuleVersion())
        assertEquals("streamA", UnityPlugin.GetModuleStream())
        // No features are reported.
        assertEquals(0, UnityPlugin.GetFeatures().size)
    }

    @Test
    fun statusBarFollowsTheStartedActivity() {
        startProgram()
        val window = startGameActivity().window
        UnityPlugin.HideStatusBar()
        // Hiding and showing take effect only after the main looper runs the posted work.
        idleMain()
        // FLAG_FULLSCREEN is set while the bar is hidden and cleared once it is shown again.
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        UnityPlugin.ShowStatusBar()
        idleMain()
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 0)
    }

    @Test
    fun audioReadsTheCurrentActivitysStreamsAndNothingWithoutOne() {
        startProgram()
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        val audio = game.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0)
        // Muting keeps the volume of 7 readable, and the mute is reported separately.
        assertEquals(7, UnityPlugin.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(UnityPlugin.isStreamMute(AudioManager.STREAM_MUSIC))
        // With the activity destroyed there is no current activity, so the volume reads -1 and the
        // stream reads as not muted.
        game.pause().stop().destroy()
        assertEquals(-1, UnityPlugin.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertFalse(UnityPlugin.isStreamMute(AudioManager.STREAM_MUSIC))
    }
}
