package paramsoptimizer

import app.config2.ConfigMapper
import app.config2.ConfigService
import app.coroutines.AppScope

import config.dto.ConfigDto

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The remote config's params optimizer (analytics.paramsOptimizer): which event params are packed
 * into the bits of the ep_i param, and whether the originals stay. Without it nothing is packed
 * and the originals stay.
 */
internal class EventParamsOptimizer(remoteConfig: ConfigService) {

    /** One packed param: the code of each of its values, in [bitCount] bits. */
    data class EncodedParam(val key: String, val bitCount: Int, val valueCodes: Map<String, Int>)

    @Volatile
    var keepOriginalParams = true
        private set

    @Volatile
    var encodedParams: List<EncodedParam> = emptyList()
        private set

    init {
        remoteConfig.requestConfig(Mapper).onEach { optimizer ->
            keepOriginalParams = optimizer?.keepOriginalParams ?: true
            encodedParams = optimizer?.encodedParams.orEmpty().map { param ->
                EncodedParam(param.key.orEmpty(), param.bitCount ?: 0, param.valueCodes.orEmpty())
            }
        }.launchIn(AppScope.scope)
    }

    private object Mapper : ConfigMapper<ConfigDto.ParamsOptimizerDto?> {
        override fun map(config: ConfigDto?) = config?.analytics?.paramsOptimizer
    }
}
