/*
 * Builds a RateConfig from a ConfigDto that may be null, field by field, so a rate section with
 * only some fields still gives a full config.
 */
package rateconfig

import app.config2.ConfigMapper

import config.dto.ConfigDto

/**
 * Takes the rate section out of the config; a field that is missing keeps its DEFAULT value.
 */
class ConfigRequest : ConfigMapper<RateConfig> {

    override fun map(config: ConfigDto?): RateConfig {
        // With no config or no rate section the result is DEFAULT itself, whose isEnabled is
        // false.
        val rate = config?.rate ?: return RateConfig.DEFAULT
        val default = RateConfig.DEFAULT
        // For example, a section with only enabled = true and version = 3 gives an enabled
        // version-3 config with empty texts and every limit at 1.
        return RateConfig(
            isEnabled = rate.enabled ?: default.isEnabled,
            version = rate.version ?: default.version,
            title = rate.title ?: default.title,
            message = rate.message ?: default.message,
            positiveButton = rate.positiveButton ?: default.positiveButton,
            negativeButton = rate.negativeButton ?: default.negativeButton,
            maxViews = rate.maxViews ?: default.maxViews(),
            minRequests = rate.minRequests ?: default.minRequests,
            sessionInterval = rate.sessionInterval ?: default.sessionInterval
        )
    }
}
