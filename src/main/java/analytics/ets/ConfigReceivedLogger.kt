/*
 * Logs each config emission the cleanup controller receives; the config value itself is not read,
 * so this only marks that a trigger arrived.
 */
package analytics.ets

import app.config.EtsConfig
import java.util.logging.Level

internal class ConfigReceivedLogger(private val controller: CleanUpOutdatedEventController) : suspend (EtsConfig) -> Unit {
    override suspend fun invoke(v: EtsConfig) {
        val logger = controller.logger
        if (logger.enabled) {
            logger.logger.log(Level.INFO, "[CLEAN] New config received")
        }
    }

}
