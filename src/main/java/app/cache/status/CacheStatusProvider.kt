/*
 * Extends the readable status source with a StatusController.
 */
package app.cache.status

import controller.StatusController

interface CacheStatusProvider : CacheStatusSource {

    val controller: StatusController

}
