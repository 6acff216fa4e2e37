/*
 * Exposes config as an observable state, streams of config converted by a caller-supplied
 * ConfigMapper or ConfigDeserializer, and a hook for reporting error messages.
 */
package app.config2

import com.lorrafen.lanvitec.config.ConfigDeserializer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ConfigProvider {
    fun getConfigState(): StateFlow<*>

    fun <T> requestConfig(mapper: ConfigMapper<T>): Flow<T>

    fun parseConfig(deserializer: ConfigDeserializer): Flow<Any>

    fun onError(message: String?)
}
