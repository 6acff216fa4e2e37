package com.lorrafen.unity

import android.os.Handler
import android.os.Looper

/**
 * The game's receiver of the program's messages, handed in by UnityInit. Messages posted to it run
 * on the main thread and end in [onMessage] with the event name and its JSON payload.
 */
abstract class JavaMessageHandler : Handler(Looper.getMainLooper()) {

    abstract fun onMessage(name: String, payload: String)
}
