package paramsoptimizer

import app.config2.ConfigService

import config.dto.ConfigDto

/**
 * The remote config's params optimizer (analytics.paramsOptimizer), as it stands when an event is
 * sent: which event params are packed into the bits of the ep_i param, and whether the originals
 * stay. Without it nothing is packed and the originals stay.
 */
internal class EventParamsOptimizer(private val remoteConfig: ConfigService) {

    /** One packed param: the code of each of its values, in [bitCount] bits. */
    data class EncodedParam(val key: String, val bitCount: Int, val valueCodes: Map<String, Int>)

    private val optimizer
        get() = (remoteConfig.getConfigState().value as? ConfigDto)?.analytics?.paramsOptimizer

    val keepOriginalParams: Boolean
        get() = optimizer?.keepOriginalParams ?: true

    val encodedParams: List<EncodedParam>
        get() = optimizer?.encodedParams.orEmpty().map { param ->
            EncodedParam(param.key.orEmpty(), param.bitCount ?: 0, param.valueCodes.orEmpty())
        }
}
