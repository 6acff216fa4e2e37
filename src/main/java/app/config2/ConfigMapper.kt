/*
 * Turns a config DTO, which may be null, into a value of whatever type the caller chooses.
 */
package app.config2

import config.dto.ConfigDto

interface ConfigMapper<T> {
    fun map(config: ConfigDto?): T
}
