/*
 * Defines an AppLogger subclass and one shared instance of it, tagged Support.
 */
package supportlog

import logging.AppLogger

class SupportLog(name: String, packageName: String) : AppLogger(name, packageName) {

    companion object {
        @JvmField
        val log = SupportLog("Support", "com.lorrafen.support")
    }
}
