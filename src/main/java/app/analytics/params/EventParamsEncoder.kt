/*
 * Replaces selected event parameters with a compact Base64 code stored under ep_i. For each
 * parameter the optimizer lists, the value's string is looked up in that parameter's value codes.
 * The code is appended to an Int bit buffer, and a missing value or one with no code adds 0. The
 * original keys are removed unless the optimizer says to keep them.
 */
package app.analytics.params

import android.util.Base64
import com.lorrafen.analytics.event.Event as EventBundle
import java.util.logging.Level
import paramslog.ConsentLoggerHolder
import paramsoptimizer.EventParamsOptimizer
import app.config2.ConfigService as RemoteConfigSource

internal class EventParamsEncoder(
    remoteConfig: RemoteConfigSource
) : BundleEnricher {

    private val optimizer = EventParamsOptimizer(remoteConfig)

    override fun enrich(event: EventBundle) {
        val eventName = event.name
        val params = event.params
        val logger = ConsentLoggerHolder.logger
        if (logger.isEnabled) {
            logger.delegate.log(Level.FINE, "[EventParamsOptimizer]: $eventName params before optimization: $params")
        }
        val keepOriginalParams = optimizer.keepOriginalParams
        // Each param's value code is packed into its own group of bits
        var packedValue = 0
        var bitCount = 0
        for (param in optimizer.encodedParams) {
            // Shift first to make room for this parameter's bits, then OR in its code. E.g. code 1
            // in 2 bits, then code 5 in 3 bits, gives (1 shl 3) or 5 = 13.
            val shifted = packedValue shl param.bitCount
            val key = param.key
            val value = params.get(key)?.toString()
            val code = value?.let { param.valueCodes[it] } ?: 0
            packedValue = shifted or code
            bitCount += param.bitCount
            if (!keepOriginalParams) {
                params.remove(key)
            }
        }
        // Round the bit count up to whole bytes, most significant byte first
        val byteCount = (bitCount + 7) / 8
        // For example, 13 bits round up to 2 bytes, and 0 bits give an empty array.
        val bytes = ByteArray(byteCount)
        for (index in 0 until byteCount) {
            // With 2 bytes, index 0 takes bits 8 to 15 and index 1 takes bits 0 to 7, since toByte
            // keeps only the low 8 bits.
            bytes[index] = (packedValue shr (byteCount - index - 1) * 8).toByte()
        }
        params.putString("ep_i", Base64.encodeToString(bytes, Base64.NO_WRAP))
    }
}
