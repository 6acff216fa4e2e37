/*
 * Static entry points exposed through @JvmStatic for callers outside Kotlin. UnityInit parses a
 * JSON string, switches logging on or off, and stores the message handler and a Handler in
 * MessageBridge. The other calls report fixed module metadata, post status bar actions to the main
 * thread, or query the current activity's AudioManager.
 */
package com.lorrafen.modules.unity

import android.content.Context
import android.media.AudioManager
import android.os.Handler

import com.lorrafen.unity.ActivityProvider
import com.lorrafen.unity.JavaMessageHandler
import com.lorrafen.unity.JsonParams
import com.lorrafen.unity.MessageBridge

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.logging.Level

import logging.LogController

import org.json.JSONException

import statusbar.HideStatusBarAction
import statusbar.ShowStatusBarAction

object UnityPlugin {

    @JvmStatic
    fun UnityInit(params: String, handler: JavaMessageHandler) {
        JsonParams.parse(params, "couldn't parse init params").apply {
            if (has("logs")) {
                // A "logs" value that is not a boolean falls back to false and turns logging off;
                // when the key is absent the level stays unchanged.
                val isEnabled = try {
                    json.getBoolean("logs")
                } catch (e: JSONException) {
                    false
                }
                LogController.instance.level = if (isEnabled) Level.ALL else Level.OFF
            }
        }

        MessageBridge.handler = handler
        if (MessageBridge.mainHandler == null) {
            // Handler() binds to the looper of the calling thread, so the first UnityInit call
            // decides where mainHandler posts; later calls keep it.
            MessageBridge.mainHandler = Handler()
        }
    }

    @JvmStatic
    fun GetModuleVersion(): String {
        return "5.5.0"
    }

    @JvmStatic
    fun GetModuleStream(): String {
        return "streamA"
    }

    @JvmStatic
    fun GetFeatures(): Array<String> {
        return arrayOf()
    }

    @JvmStatic
    fun ShowStatusBar() {
        // subscribeOn runs the action on the main thread, and this call returns without waiting
        // for it.
        Completable.fromAction(ShowStatusBarAction()).subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    @JvmStatic
    fun HideStatusBar() {
        Completable.fromAction(HideStatusBarAction()).subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    @JvmStatic
    fun getStreamVolume(streamType: Int): Int {
        // With no current activity or no audio service the result is -1, outside any real volume.
        val audioService = ActivityProvider.currentActivity()
            ?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return audioService?.getStreamVolume(streamType) ?: -1
    }

    @JvmStatic
    fun isStreamMute(streamType: Int): Boolean {
        // Falls back to false with no activity, so callers cannot tell that case from an unmuted
        // stream.
        val audioService = ActivityProvider.currentActivity()
            ?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return audioService?.isStreamMute(streamType) ?: false
    }
}
