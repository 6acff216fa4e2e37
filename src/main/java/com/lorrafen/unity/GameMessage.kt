package com.lorrafen.unity

/**
 * A message to the game, posted to MessageBridge.handler. Kind 2 hands the event name and its JSON
 * payload to the game's JavaMessageHandler.
 */
class GameMessage(private val kind: Int, private val name: String, private val payload: String) : Runnable {

    override fun run() {
        when (kind) {
            2 -> (MessageBridge.handler as? JavaMessageHandler)?.onMessage(name, payload)
        }
    }
}
