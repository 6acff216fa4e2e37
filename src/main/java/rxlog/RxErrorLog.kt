package rxlog

import logging.AppLogger

/** The logger of the errors that reach RxJava's global handler (SwitchedFunctionCallback's kind 2). */
object RxErrorLog {
    @JvmField
    val logger = AppLogger("RxErrors", "com.lorrafen.stability")
}
