/*
 * Defines an AppLogger subclass and one shared instance, LIFECYCLE_MODULE, which @JvmField exposes
 * to Java as a static field.
 */
package app.lifecycle

import logging.AppLogger

class LifecycleModule(name: String, packageName: String) :
    AppLogger(
        name,
        packageName
    ) {

    companion object {
        @JvmField
        val LIFECYCLE_MODULE = LifecycleModule("LifecycleModule", "com.lorrafen.lifecycle")
    }
}
