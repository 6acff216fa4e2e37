package observer

import config.dto.ConfigDto

/**
 * Told of each config the config module takes in that differs from the one before.
 */
interface ConfigObserver {

    fun onConfigUpdated(config: ConfigDto)
}
