package campaignlog

import logging.LogHolder

/** The cross-promo module's logger, under the name DispatchFunction reads. */
object CampaignLoggerHolder {

    @JvmField
    val logger = LogHolder.logger
}
