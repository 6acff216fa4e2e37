package com.lorrafen.unity

import android.os.Handler

/**
 * Holds the channel back to the game: senders post their messages (GameMessage) to [handler], which is
 * the game's JavaMessageHandler once UnityInit has run; until then messages are dropped.
 */
object MessageBridge {

    @JvmField
    var handler: Handler? = null

    @JvmField
    var mainHandler: Handler? = null
}
