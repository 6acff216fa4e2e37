package campaignlogs

import logging.LogHolder

/** The cross-promo module's logger, under the name PresentAction reads. */
object CampaignLoggerHolder {

    @JvmField
    val appLogger = LogHolder.logger
}
