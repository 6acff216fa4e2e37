package app.config

import app.config2.ConfigMapper

import config.dto.ConfigDto

/**
 * The event server module's settings (the remote config's analytics.ets): whether it runs, how
 * many [days] stored events are kept, the batch period ([delay], in seconds) and the number of
 * events that starts a batch at once ([batchSize]).
 */
data class EtsConfig(val isEnabled: Boolean, val days: Int, val delay: Long, val batchSize: Int) {

    /** Reads the config's section; without one the module is off, and a missing value takes its default. */
    object Mapper : ConfigMapper<EtsConfig> {
        override fun map(config: ConfigDto?): EtsConfig {
            val ets = config?.analytics?.ets
            return EtsConfig(ets?.enabled ?: false, ets?.days ?: 7, ets?.delay ?: 60, ets?.batchSize ?: 50)
        }
    }
}
