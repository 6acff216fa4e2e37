/*
 * Maps an optional config DTO to a CrashlyticsConfig through the Builder. A missing DTO, analytics
 * section, crashlytics section or flag leaves analytics logs off.
 */
package app.crashlytics

import app.config2.ConfigMapper
import config.dto.ConfigDto
import util.intToBoolean

internal class CrashlyticsConfigMapper : ConfigMapper<CrashlyticsConfig> {

    override fun map(source: ConfigDto?): CrashlyticsConfig {
        val builder = CrashlyticsConfigImpl.Builder()

        source?.analytics
            ?.crashlytics?.apply {
                // A null result from intToBoolean also falls back to false.
                this.analyticsLogsEnabled?.let { builder.isAnalyticsLogsEnabled = it.intToBoolean() ?: false }
            }

        return CrashlyticsConfigImpl(
            isAnalyticsLogsEnabled = builder.isAnalyticsLogsEnabled
        )
    }

}
