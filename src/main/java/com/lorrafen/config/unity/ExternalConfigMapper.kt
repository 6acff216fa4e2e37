/*
 * Turns a config DTO into its externalConfig as a string, falling back to "{}" when the DTO or
 * that field is null.
 */
package com.lorrafen.config.unity

import config.dto.ConfigDto
import app.config2.ConfigMapper

class ExternalConfigMapper : ConfigMapper<String> {

    override fun map(configDTO: ConfigDto?): String {
        return configDTO?.externalConfig?.toString() ?: "{}"
    }
}
