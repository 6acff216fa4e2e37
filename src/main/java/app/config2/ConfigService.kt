package app.config2

import kotlinx.coroutines.flow.Flow

/**
 * The config module as the plugins and other modules see it.
 */
internal interface ConfigService : ConfigSyncSource {

    /**
     * Emits each time the module takes in a config that differs from the one before.
     */
    fun observeConfigUpdated(): Flow<Unit>
}
