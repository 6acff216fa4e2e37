/*
 * Adds a map of extra string parameters to the shared Settings contract.
 */
package app.config.max

import adconfig.Settings

interface MediatorConfig2 : Settings {
    val extraParams: Map<String, String>
}
