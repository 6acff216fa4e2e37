/*
 * One shared logger named "AdId", exposed as a static field for Java callers.
 */
package adidlog

import logging.AppLogger

class AdIdLog(name: String, packageName: String) : AppLogger(name, packageName) {

    companion object {
        @JvmField
        val log = AdIdLog("AdId", "com.lorrafen.identification")
    }
}
