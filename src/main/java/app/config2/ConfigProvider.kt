package app.config2

import com.lorrafen.lanvitec.config.ConfigDeserializer

/**
 * Contract for obtaining, requesting and parsing config; errors reach onError as a message that
 * may be null.
 */
interface ConfigProvider {
    fun getConfigState(): tv.m1_2<*>

    fun <T> requestConfig(mapper: ConfigMapper<T>): tv.l0<T>

    fun parseConfig(deserializer: ConfigDeserializer): tv.l0<Any>

    fun onError(message: String?)
}
