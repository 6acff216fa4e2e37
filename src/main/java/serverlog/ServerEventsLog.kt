/*
 * Defines an AppLogger subclass and one shared instance of it, tagged ServerEvents.
 */
package serverlog

import logging.AppLogger

class ServerEventsLog(name: String, packageName: String) : AppLogger(name, packageName) {

    companion object {
        @JvmField
        val log = ServerEventsLog("ServerEvents", "com.lorrafen.serverevents")
    }
}
